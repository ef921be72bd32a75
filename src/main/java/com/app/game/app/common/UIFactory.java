/*
 * Builds scene2d buttons, images and styles for the game screens and stores the click sound.
 * Callbacks wired through ClickListener play that sound and then run the caller's Runnable. The
 * press/release variants call their runnables without playing it. labelstyleButton is filled in by
 * the font constructors or by createLabelStyleFontButton. Constructors chain from the
 * three-argument form, to the font-and-sound form, to the sound-only form.
 */
package com.app.game.app.common;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class UIFactory {

	/**
	 * Played only by the ClickListener-based creators, not by the touchDown/touchUp variants.
	 */
	private Sound soundClick;
	/**
	 * Stays null when only the Sound constructor is used, until createLabelStyleFontButton is
	 * called.
	 */
	public Label.LabelStyle labelstyleButton;

	public UIFactory(BitmapFont font, Sound sound) {
		this(sound);
		labelstyleButton = createLabelStype(font, Color.WHITE);
	}

	public UIFactory(BitmapFont fontSmall, BitmapFont fontButton,
			Sound soundClick) {
		// The chained constructor first builds the style from fontSmall. The next line overwrites
		// it with fontButton, so fontSmall's style does not survive.
		this(fontSmall, soundClick);

		labelstyleButton = createLabelStype(fontButton, Color.WHITE);
	}

	public UIFactory(Sound sound) {
		soundClick = sound;

	}

	public void playSoundClick() {
		AudioManager.playSound(soundClick);
	}

	public void createLabelStyleFontButton(BitmapFont font) {
		labelstyleButton = createLabelStype(font, Color.WHITE);
	}

	public TextButton createTextButton(String strName,
			TextureRegion newTextureRegion, TextureRegion downTextureRegion,
			BitmapFont font, final Runnable pRunable) {
		// The style comes from createTextbuttonStyle, giving both states nine-patches with fixed
		// 5-pixel borders.
		TextButton temp = new TextButton(strName, createTextbuttonStyle(
				newTextureRegion, downTextureRegion, font));
		// With a null runnable no listener is attached, so the button reacts visually but plays no
		// sound.
		if (pRunable != null) {
			// ClickListener reports clicked only when the touch is released over the button. The
			// sound plays before the caller's runnable.
			temp.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AudioManager.playSound(soundClick);
					pRunable.run();
				}
			});
		}
		return temp;
	}

	public TextButton createTextButton(String strName,
			TextButton.TextButtonStyle textButtonStyle, final Runnable pRunable) {
		TextButton temp = new TextButton(strName, textButtonStyle);
		if (pRunable != null) {
			temp.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AudioManager.playSound(soundClick);
					pRunable.run();
				}
			});
		}
		return temp;
	}

	public Button createButton(TextureRegion newTextureRegion,
			TextureRegion downTextureRegion, final Runnable runnable) {
		Button temp = new Button(new TextureRegionDrawable(newTextureRegion),
				new TextureRegionDrawable(downTextureRegion));
		if (runnable != null) {
			temp.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					AudioManager.playSound(soundClick);
					runnable.run();
				}
			});
		}
		return temp;
	}

	public Button createButton(TextureRegion newTextureRegion,
			TextureRegion downTextureRegion, final Runnable runnableDown,
			final Runnable runnableUp) {
		Button temp = new Button(new TextureRegionDrawable(newTextureRegion),
				new TextureRegionDrawable(downTextureRegion));
		// Uses a raw InputListener so runnableDown fires on press and runnableUp on release. No
		// click sound is played.
		temp.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (runnableDown != null)
					runnableDown.run();
				// Returning true claims the touch so this listener receives the matching touchUp.
				// Returning false would mean runnableUp is never called.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (runnableUp != null)
					runnableUp.run();
			}
		});
		return temp;
	}

	public Image createImageUpDown(TextureRegion pRegion,
			final Runnable runnableDown, final Runnable runnableUp) {
		Image temp = new Image(pRegion);
		// Same press/release pattern as the two-runnable createButton, applied to a plain Image.
		temp.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (runnableDown != null)
					runnableDown.run();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (runnableUp != null)
					runnableUp.run();
			}
		});
		return temp;
	}

	public Label.LabelStyle createLabelStype(BitmapFont fontButton, Color color) {
		return new Label.LabelStyle(fontButton, color);
	}

	public NinePatch createNinePatch(TextureRegion pTextureRegion) {
		// The NinePatch arguments are left, right, top and bottom. Only a 30-pixel top band and a
		// 10-pixel bottom band are kept unstretched, while the full width stretches.
		return new NinePatch(pTextureRegion, 0, 0, 30, 10);
	}

	public Window.WindowStyle createWindownStype(BitmapFont fontButton, Color color,
			Drawable drawable) {
		return new Window.WindowStyle(fontButton, color, drawable);
	}

	public Window.WindowStyle createWindownStype(BitmapFont fontButton, Color color) {
		// A null drawable means the window gets no background.
		return createWindownStype(fontButton, color, null);
	}

	public Window.WindowStyle createWindownStype(BitmapFont fontButton) {
		return createWindownStype(fontButton, Color.WHITE, null);
	}

	public TextButton.TextButtonStyle createTextbuttonStyle(
			TextureRegion newTextureRegion,
			TextureRegion downTextureRegion, BitmapFont font) {
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		// Keeps 5 pixels on every side fixed, so corners hold their shape when the button is
		// resized.
		NinePatch patch_btnNew = new NinePatch(newTextureRegion, 5, 5, 5, 5);
		style.up = new NinePatchDrawable(patch_btnNew);
		NinePatch patch_btnPressNew = new NinePatch(downTextureRegion, 5, 5, 5,
				5);
		style.down = new NinePatchDrawable(patch_btnPressNew);
		style.font = font;
		return style;
	}

}
