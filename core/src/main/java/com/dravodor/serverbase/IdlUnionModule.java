/*
 * Plugs a serializer and a deserializer into Jackson for the union classes only, and leaves every
 * other class with the handlers Jackson already chose. Both sides use reflection on the union's
 * public methods. Writing calls the no-argument branch getters until one returns without throwing.
 * Reading looks at the first key only and calls the one-argument method of that name.
 */
package com.dravodor.serverbase;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON for the IDL unions (classes with a public {@code discriminator()} and one accessor pair per
 * branch): written and read as {@code {"<branch>": value}}, e.g. {@code {"groupData": {...}}}; an
 * empty object (or null) is the union's default ({@code __default()}); a union whose discriminator
 * holds no value is {@code {"__default": discriminator}} ({@code __default(discriminator)}).
 */
public class IdlUnionModule extends SimpleModule {

	private static final long serialVersionUID = 1L;

	public IdlUnionModule() {
		super("IdlUnionModule");
		setDeserializerModifier(new BeanDeserializerModifier() {
			@Override
			public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config, BeanDescription desc,
					JsonDeserializer<?> deserializer) {
				// Replaces the deserializer only when the class itself declares discriminator(); a
				// subclass that inherits it keeps Jackson's bean deserializer.
				return isUnion(desc.getBeanClass()) ? new UnionDeserializer(desc.getBeanClass()) : deserializer;
			}
		});
		setSerializerModifier(new BeanSerializerModifier() {
			@Override
			public JsonSerializer<?> modifySerializer(SerializationConfig config, BeanDescription desc,
					JsonSerializer<?> serializer) {
				return isUnion(desc.getBeanClass()) ? new UnionSerializer() : serializer;
			}
		});
	}

	static boolean isUnion(Class<?> cls) {
		try {
			// getMethod sees only public methods, so a class whose discriminator() is not public
			// is not treated as a union.
			return cls.getMethod("discriminator").getDeclaringClass() == cls;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static boolean isBranch(Method m) {
		// Getters and setters of a branch both pass; static methods, methods of Object,
		// discriminator and any name starting with "__" (such as __default) are excluded.
		return !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class
			&& !m.getName().equals("discriminator") && !m.getName().startsWith("__");
	}

	private static final class UnionDeserializer extends JsonDeserializer<Object> {
		private final Class<?> mType;

		UnionDeserializer(Class<?> type) {
			mType = type;
		}

		@Override
		public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
			// The value is read as a tree first, so that its first key can be inspected before any
			// type is chosen.
			JsonNode node = p.getCodec().readTree(p);
			try {
				// A union needs a public no-argument constructor; without one, the
				// NoSuchMethodException is wrapped in an IOException below.
				Object union = mType.getConstructor().newInstance();
				Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
				if (!fields.hasNext()) {
					mType.getMethod("__default").invoke(union);
					return union;
				}
				// Only the first field counts; any further fields of the object are ignored.
				Map.Entry<String, JsonNode> branch = fields.next();
				for (Method m : mType.getMethods()) {
					// "__default" is allowed here as well, so {"__default": X} calls the
					// one-argument __default with X converted to its parameter type, which
					// reverses what the serializer writes.
					if ((isBranch(m) || m.getName().equals("__default")) && m.getName().equals(branch.getKey()) && m.getParameterCount() == 1) {
						// The generic parameter type is used, so a branch typed as a parameterized
						// list keeps its element type.
						Object value = ctxt.readTreeAsValue(branch.getValue(), ctxt.constructType(m.getGenericParameterTypes()[0]));
						m.invoke(union, value);
						return union;
					}
				}
				// An unknown key goes to Jackson's problem handling, which by default fails the
				// read.
				return ctxt.handleWeirdKey(mType, branch.getKey(), "no branch of the union");
			} catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
				throw new IOException("union " + mType.getName() + ": " + e, e);
			}
		}

		@Override
		public Object getNullValue(DeserializationContext ctxt) {
			// A JSON null becomes a union set to its default; if the reflective calls fail, the
			// result is plain null.
			try {
				Object union = mType.getConstructor().newInstance();
				mType.getMethod("__default").invoke(union);
				return union;
			} catch (ReflectiveOperationException e) {
				return null;
			}
		}
	}

	private static final class UnionSerializer extends JsonSerializer<Object> {
		@Override
		public void serialize(Object union, JsonGenerator gen, SerializerProvider provider) throws IOException {
			gen.writeStartObject();
			boolean written = false;
			// A getter that throws is taken to belong to a branch the union does not hold; the
			// first getter that returns is written, and the search stops there.
			for (Method m : union.getClass().getMethods()) {
				if (isBranch(m) && m.getParameterCount() == 0 && m.getReturnType() != void.class) {
					Object value;
					try {
						value = m.invoke(union);
					} catch (ReflectiveOperationException e) {
						continue; // not the branch the union holds
					}
					gen.writeFieldName(m.getName());
					provider.defaultSerializeValue(value, gen);
					written = true;
					break;
				}
			}
			// If no getter returned, an enum discriminator is written under "__default". Otherwise
			// the object stays empty, and an empty object reads back as __default().
			if (!written) {
				try {
					Object discriminator = union.getClass().getMethod("discriminator").invoke(union);
					if (discriminator instanceof Enum) {
						gen.writeFieldName("__default");
						provider.defaultSerializeValue(discriminator, gen);
					}
				} catch (ReflectiveOperationException e) {
					// no discriminator to write
				}
			}
			gen.writeEndObject();
		}
	}
}
