package com.dravodor.serverbase;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;

/**
 * JSON of a business object in a job's result: its kind, object id and version (a business object's
 * getters lead on to its whole object graph, so they are not followed).
 */
public class PersistentObjectModule extends SimpleModule {

	private static final long serialVersionUID = 1L;

	public PersistentObjectModule() {
		super("PersistentObjectModule");
		// Registered for the PersistentObject class, so subclasses of it are written this short
		// way too, instead of as whole beans.
		addSerializer(PersistentObject.class, new JsonSerializer<PersistentObject>() {
			@Override
			public void serialize(PersistentObject object, JsonGenerator gen, SerializerProvider provider) throws IOException {
				gen.writeStartObject();
				// Only the simple class name is written, so two kinds with the same simple name in
				// different packages print alike.
				gen.writeStringField("kind", object.getClass().getSimpleName());
				gen.writeStringField("objectid", object.getObjectid());
				gen.writeNumberField("version", object.getVersion());
				gen.writeEndObject();
			}
		});
	}
}
