/*
 * Teaches Jackson to treat Optional as its contained value. Writing unwraps the value, or writes
 * null when the Optional is empty. Reading starts from an untyped deserializer. Jackson turns it
 * into a typed one through createContextual, which takes the content type from the property or the
 * root type. The typed deserializer then wraps whatever is read with Optional.ofNullable.
 */
package com.dravodor.serverbase;

import java.io.IOException;
import java.util.Optional;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

/**
 * Jackson support of {@link Optional} for the start: an Optional is written as its value (null when
 * empty) and read from its value (JSON null gives an empty Optional), so that client models with
 * Optional fields can be passed as arguments and printed as results.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class OptionalModule extends SimpleModule {

	private static final long serialVersionUID = 1L;

	public OptionalModule() {
		super("OptionalModule");
		addSerializer(Optional.class, new StdSerializer<Optional>(Optional.class) {
			private static final long serialVersionUID = 1L;

			@Override
			public void serialize(Optional value, JsonGenerator gen, SerializerProvider provider) throws IOException {
				if (value.isPresent()) {
					// The contained value goes through the provider, so it is written with the
					// serializer for its runtime type and the other registered modules still
					// apply.
					provider.defaultSerializeValue(value.get(), gen);
				} else {
					gen.writeNull();
				}
			}
		});
		// The null content type is only a placeholder until createContextual supplies the real
		// one.
		addDeserializer(Optional.class, new OptionalDeserializer(null));
	}

	static class OptionalDeserializer extends JsonDeserializer<Optional> implements ContextualDeserializer {

		private final JavaType mContentType;

		OptionalDeserializer(JavaType contentType) {
			mContentType = contentType;
		}

		@Override
		public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) {
			// Without a property (for example, an Optional read as a whole method argument), the
			// contextual type of the value being read is used instead.
			JavaType type = property != null ? property.getType() : ctxt.getContextualType();
			// Takes the first type parameter, so Optional<LocalDate> reads a LocalDate; a raw
			// Optional falls back to Object.
			JavaType content = type == null || type.containedTypeCount() == 0 ? ctxt.constructType(Object.class) : type.containedType(0);
			return new OptionalDeserializer(content);
		}

		@Override
		public Optional deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
			JavaType type = mContentType != null ? mContentType : ctxt.constructType(Object.class);
			// A value that reads as null becomes an empty Optional rather than an Optional holding
			// null.
			return Optional.ofNullable(ctxt.readValue(p, type));
		}

		@Override
		public Optional getNullValue(DeserializationContext ctxt) {
			// A JSON null token is handled here, so an Optional field never ends up null.
			return Optional.empty();
		}
	}
}
