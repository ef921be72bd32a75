package com.app.game.app.common;

import com.game.engine.core.security.EncryptedResource;
import com.game.engine.core.resource.AssetDescriptor;
import com.game.engine.core.resource.ResourceRegistry;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class R extends ResourceRegistry {
	public static final String strImage_game = "data/common/%d.jpg";
	public final Sound soundClick = Gdx.audio
			.newSound(Gdx.files.internal("sfx/click.ogg"));
	public final AssetDescriptor font_uvn_22 = fontTrueType(
			"font/uvn_van.ttf", 24, fontCharset, false);
	public final AssetDescriptor fontButton = fontBitmap(
			"fn/font_button.fnt", true);
	public final AssetDescriptor gameAtlas = textureAtlas(
			"data/sexypack.atlas", true, GameAtlas.class);
	public final AssetDescriptor bgUI = texture("data/common/0.jpg",
			true);
	public final AssetDescriptor board = texture(
			"data/common/board.png", true);
	public final AssetDescriptor board1 = texture(
			"data/common/board1.png", true);
	public final AssetDescriptor[][] Image_game = sequence(10, 3,
			strImage_game);

	private static String fontCharset = null;

	public static R create(String strFontCharset) {
		fontCharset = strFontCharset;
		return new R();
	}

	public void dispose() {
		soundClick.dispose();
	}

	public static class GameAtlas {
		public TextureRegion black, white, title_mode, title_menu, title_quit;
		public TextureRegion[] button, button_back, button_next, heart, imageInGame;
		public TextureRegion bg_lock, selected;
		public TextureRegion[] buttonAds;
		public GameAtlas(TextureAtlas ta) {
			black = ta.findRegion("black");
			white = ta.findRegion("white");
			title_mode = ta.findRegion("mode");
			title_menu = ta.findRegion("titlemenu");
			title_quit = ta.findRegion("quit");
			bg_lock = ta.findRegion("bg_lock");
			selected = ta.findRegion("selected");

			button = splitA(ta.findRegion("button"), 2, 1, 2);
			buttonAds = splitA(ta.findRegion("buttonclose_ads"), 2, 1, 2);
			button_back = splitA(ta.findRegion("back"), 2, 1, 2);
			heart = splitA(ta.findRegion("heart"), 2, 1, 2);
			button_next = splitA(ta.findRegion("next"), 2, 1, 2);
			imageInGame = new TextureRegion[166];
			
			for(int i = 0; i < 166; i++)
			{
				imageInGame[i] = ta.findRegion(""+i);
			}
		}
	}

	private R() {
	}

	public static void sequence(TextureAtlas atlas, TextureRegion[] array,
			String prefix) {
		for (int i = 0; i < array.length; i++) {
			array[i] = atlas.findRegion(prefix + i);
		}
	}

	public static TextureRegion[] splitA(TextureRegion chessRegion, int rows,
			int columns, int count) {
		TextureRegion[][] arrayTR2D = chessRegion.split(chessRegion
				.getRegionWidth() / columns, chessRegion.getRegionHeight()
				/ rows);
		int X = arrayTR2D.length;
		int Y = arrayTR2D[0].length;
		TextureRegion[] result = new TextureRegion[count];
		int count1 = 0;
		for (int i = 0; i < X; i++) {
			for (int l = 0; l < Y; l++) {
				count1++;
				result[count1 - 1] = arrayTR2D[i][l];
				if (count1 == count)
					return result;
			}
		}
		return result;
	}

	public AssetDescriptor[][] sequence(int rows, int columns, String strFormat) {
		AssetDescriptor[][] result = new AssetDescriptor[rows][columns];
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				result[row][col] = texture(
						String.format(strFormat, row, col), false);
			}
		}
		return result;
	}

	public AssetDescriptor[] sequence(int length, String strFormat) {
		AssetDescriptor[] result = new AssetDescriptor[length];
		for (int i = 0; i < length; i++) {
			result[i] = texture(String.format(strFormat, i), false);
		}
		return result;
	}

	public static TextureRegion[] findUpDown(TextureAtlas ta, String strRegion) {
		return new TextureRegion[] { ta.findRegion(strRegion + "Up"),
				ta.findRegion(strRegion + "Down") };

	}

	public static TextureRegion[] createTextureRegion(String imageName,
			int count) {
		TextureRegion[] textureRegion = new TextureRegion[count];
		for (int i = 0; i < count; i++) {
			Texture t = new Texture(EncryptedResource
					.load(C.RESOURCE_KEY, imageName + i
							+ ".png"));
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textureRegion[i] = new TextureRegion(t);
		}
		return textureRegion;
	}

	public static Texture createTexture(String imageName) {
		Texture t = new Texture(EncryptedResource.load(
				C.RESOURCE_KEY, imageName));
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return t;
	}
}
