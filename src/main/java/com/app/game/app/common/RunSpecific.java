/*
 * An immutable record of the running game's platform, store and language. Each language carries
 * its short code and the characters its fonts must cover.
 */
package com.app.game.app.common;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * What this run is: the platform, the store and the language.
 */
public class RunSpecific {

	public enum Platform {
		Desktop, Android
	}

	public enum Store {
		GooglePlay
	}

	public enum Language {
		/**
		 * English uses gdx-freetype's default character set, which suits a font generator's
		 * charset argument.
		 */
		English("en", FreeTypeFontGenerator.DEFAULT_CHARS);

		private final String shortName;
		private final String charset;

		private Language(String shortName, String charset) {
			this.shortName = shortName;
			this.charset = charset;
		}

		public String getShortName() {
			return shortName;
		}

		public String getCharset() {
			return charset;
		}
	}

	public final Platform platform;
	public final Store store;
	public final Language language;

	public RunSpecific(Platform platform, Store store, Language language) {
		this.platform = platform;
		this.store = store;
		this.language = language;
	}
}
