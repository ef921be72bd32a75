/*
 * Builds an actor that paints an outline when drawn: it moves and recolours the given label
 * temporarily, then restores the label's position and colour.
 */
package com.game.engine.core.scene.effect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * An outline around a label's text: the label drawn in the outline colour at eight offsets. Put
 * it beneath the label in the same group.
 */
public class OutlineEffect {

	public static Actor create(final Label label, final float width, final Color color, SpriteBatch batch) {
		return new Actor() {
			// A per-actor copy of the label's colour, kept so the label can be restored after
			// every draw.
			private final Color labelColor = new Color();

			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				float x = label.getX(), y = label.getY();
				labelColor.set(label.getColor());
				// The outline takes on the label's alpha, so fading the label fades its outline
				// too. For example, a label at alpha 0.5 with an opaque outline colour draws the
				// outline at 0.5.
				label.setColor(color.r, color.g, color.b, color.a * labelColor.a);
				// dx and dy over -1..1, skipping the centre, give eight copies offset by width in
				// every direction, diagonals included.
				for (int dx = -1; dx <= 1; dx++) {
					for (int dy = -1; dy <= 1; dy++) {
						if (dx != 0 || dy != 0) {
							label.setPosition(x + dx * width, y + dy * width);
							label.draw(batch, parentAlpha);
						}
					}
				}
				// Restored before the label itself draws later in the group.
				label.setPosition(x, y);
				label.setColor(labelColor);
			}
		};
	}
}
