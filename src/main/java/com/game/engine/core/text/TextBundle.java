/*
 * Holds one process-wide language code, which setupLang replaces and readers take from lang.
 */
package com.game.engine.core.text;

/**
 * Base of a game's texts; lang is the language the texts are built for.
 */
public class TextBundle {
	public static String lang = "en";

	public static void setupLang(String language) {
		lang = language;
	}
}
