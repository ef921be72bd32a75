/*
 * Loads and saves one SavedData subclass as JSON at a path relative to local storage. Call load()
 * before get(), because get() returns null until then. save() writes the object get() returns,
 * including any changes made to it since loading.
 */
package com.game.engine.core.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.game.engine.core.storage.base.SavedData;

/**
 * Keeps one object as JSON in local storage.
 */
public class DataSaver<T extends SavedData> {
	private final Class<T> type;
	private final String path;
	private final Json json = new Json();
	private T data;

	public DataSaver(Class<T> type, String path) {
		this.type = type;
		this.path = path;
	}

	/**
	 * Reads the saved object, or makes a new one when nothing is saved; then calls loaded().
	 */
	public void load() {
		FileHandle file = Gdx.files.local(path);
		if (file.exists()) {
			// A file that exists but holds unreadable JSON makes fromJson throw; it is not
			// replaced with fresh data.
			data = json.fromJson(type, file);
		} else {
			try {
				// T needs a no-argument constructor; without one, load() fails with
				// IllegalStateException.
				data = ClassReflection.newInstance(type);
			} catch (ReflectionException e) {
				throw new IllegalStateException(e);
			}
		}
		data.loaded();
	}

	public T get() {
		return data;
	}

	public void save() {
		// Writes the whole object, replacing the previous file.
		json.toJson(data, type, Gdx.files.local(path));
	}
}
