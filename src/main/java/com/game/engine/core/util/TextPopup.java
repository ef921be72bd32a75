/*
 * Shows short text messages that rise and fade out on a stage of their own. The constructor blocks
 * until the font has loaded. show queues a task on ticker that builds a label, optionally
 * outlined, and gives it a sequence: wait, appear, float up half the stage height while fading,
 * then remove itself. update must be called every frame, because only it advances ticker, counts
 * down remainingTime, and acts and draws the stage.
 */
package com.game.engine.core.util;

import com.game.engine.core.resource.AssetDescriptor;
import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.AssetManager;
import com.game.engine.core.scene.action.Actions2;
import com.game.engine.core.scene.effect.OutlineEffect;
import com.game.engine.core.task.DeferredTask;
import com.game.engine.core.task.TaskScheduler;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Disposable;

public class TextPopup implements Disposable {
	public static final float DEFAULT_DURATION = 2f;
	public static final float LONG_DURATION = 4f;

	private final TaskScheduler ticker = new TaskScheduler();
	protected AssetHandle loader;
	protected Stage stage;
	protected Label.LabelStyle labelStyle;
	protected BitmapFont font;
	/**
	 * Target of the fade tween: white with zero alpha.
	 */
	private final Color fadeColor = new Color(1, 1, 1, 0);

	protected Color textColor = new Color(Color.WHITE);
	protected boolean outlined = true;
	protected float outlineWidth = 2;
	protected Color outlineColor = new Color(Color.BLACK);

	/**
	 * Delay in seconds before the next popup appears. Each popup adds a quarter of its duration,
	 * and update counts the delay down to no less than zero. If three 2-second popups are built
	 * before any time passes, they appear at 0, 0.5 and 1 s.
	 */
	protected float remainingTime;

	public TextPopup(float stageWidth, float stageHeight, AssetManager assetManager,
			AssetDescriptor descriptor) {
		loader = assetManager.load(descriptor);
		// wait until the font has been loaded
		while (!loader.update()) {
		}
		font = (BitmapFont) loader.get(descriptor);

		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		stage = new Stage(stageWidth, stageHeight);
	}

	public void setTextColor(Color color) {
		this.textColor.set(color);
	}

	public void setOutlined(boolean outlined) {
		this.outlined = outlined;
	}

	public void setOutlineWidth(float width) {
		this.outlineWidth = width;
	}

	public void setOutlineColor(Color color) {
		this.outlineColor.set(color);
	}

	public void show(final String text, final float duration) {
		(new DeferredTask(ticker) {
			@Override
			protected void execute() {
				Label label = new Label(text, labelStyle);
				label.setColor(textColor);
				label.setWrap(true);
				label.setAlignment(Align.bottom | Align.center);
				label.setAlignment(Align.bottom, Align.center);

				label.setSize(stage.getWidth() / 2, stage.getHeight());

				// Centers the label horizontally and puts its bottom at 30% of the stage height.
				// On an 800 by 480 stage the label is 400 wide at x 200, y 144, and it rises 240.
				label.setPosition((stage.getWidth() - label.getWidth()) / 2,
						stage.getHeight() * 0.3f);

				SequenceAction action = Actions2.sequence(
						Actions2.visible(false),
						Actions2.delay(remainingTime),
						Actions2.visible(true),
						Actions2.parallel(
								Actions2.moveBy(0, stage.getHeight() * 0.5f, duration,
										Interpolation.pow2Out),
								Actions2.color(fadeColor, duration, Interpolation.pow3In)
						),
						Actions2.removeActor()
				);

				if (outlined) {
					Group g = new Group();
					// The outline and the label share a group, so the single action moves, fades
					// and removes both together.
					g.addActor(OutlineEffect.create(label, outlineWidth, outlineColor, stage.getSpriteBatch()));

					g.addActor(label);

					g.addAction(action);
					stage.addActor(g);
				} else {
					label.addAction(action);
					stage.addActor(label);
				}

				remainingTime += duration / 4f;
			}
		}).schedule();
	}

	public void show(String text) {
		show(text, DEFAULT_DURATION);
	}

	public void update() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		ticker.update(deltaTime);
		remainingTime -= deltaTime;
		if (remainingTime < 0)
			remainingTime = 0;
		stage.act(deltaTime);
		stage.draw();
	}

	@Override
	public void dispose() {
		stage.dispose();
		loader.dispose();
	}
}
