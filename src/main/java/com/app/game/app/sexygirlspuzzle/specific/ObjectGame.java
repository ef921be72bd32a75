/*
 * Represents one puzzle tile as a group holding a hidden selection image beneath the tile image,
 * which is scaled to 0.98 about its centre. Once addTouch is called, clicks toggle selection and
 * report the tile to UiGame.checkObjectImage. setXY slides the tile to a new spot and then runs
 * the close sequence, which hides the highlight and calls UiGame.checkNextLevel. isMove blocks
 * clicks while a slide runs, and isTouch records whether the next click selects or deselects.
 */
package com.app.game.app.sexygirlspuzzle.specific;

import com.app.game.app.sexygirlspuzzle.scene.UiGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ObjectGame extends Group {
	private Image mImageGame;
	private Image mImageGameSelect;
	private int position = -1;
	private int ID = -1;
	private float pX = 0;
	private float pY = 0;
	private int row = -1;
	private int colum = -1;
	private final float T_SCALE = 0.01f;
	private final float T_MOVE = 0.3F;
	private float mWidth = 100;
	private float mHeigh = 100;
	/**
	 * scaleTo and scaleFrom are equal, so open and close keep the scale at 0.98, and their run
	 * step follows after T_SCALE seconds.
	 */
	private float scaleTo = 0.98f;
	private float scaleFrom = 0.98f;
	private boolean isTouch = true;
	private UiGame uiGame = null;
	private boolean isMove = false;

	private TextureRegion imageGame;
	private TextureRegion imageGameSelect;

	public ObjectGame(UiGame pGame, int id, float pW, float pH,
			TextureRegion gameObject, TextureRegion gameSelect) {

		this.ID = id;
		this.mWidth = pW;
		this.mHeigh = pH;

		this.imageGame = gameObject;
		this.imageGameSelect = gameSelect;

		this.uiGame = pGame;

		setSize(pW, pH);
		create();
	}

	private void create() {
		// create image select
		mImageGameSelect = new Image(imageGameSelect);
		mImageGameSelect.setVisible(false);
		mImageGameSelect.setSize(mWidth, mHeigh);
		addActor(mImageGameSelect);

		// create image game
		mImageGame = new Image(imageGame);
		mImageGame.setSize(mWidth, mHeigh);
		mImageGame.setOrigin(mWidth / 2F, mHeigh / 2F);
		mImageGame.setScale(scaleFrom);
		addActor(mImageGame);

	}

	public void monifireMoveDeplay(float x, float y) {
		isMove = true;
		this.addAction(Actions.sequence(Actions.moveTo(x, y, T_MOVE),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						monifireClose();
						isMove = false;

					}
				})));
	}

	public void monifireOpen() {
		mImageGame.addAction(Actions.sequence(
				Actions.scaleTo(scaleTo, scaleTo, T_SCALE),
				 Actions.run(new Runnable() {
					 @Override
					 public void run() {
					 mImageGameSelect.setVisible(true);
					 }
					 })));
	}

	public void monifireClose() {
		mImageGame.addAction(Actions.sequence(
				Actions.scaleTo(scaleFrom, scaleFrom, T_SCALE),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Re-arms selection and asks UiGame to check for a finished level after
						// every close, including the one that ends a slide.
						isTouch = true;
						mImageGameSelect.setVisible(false);
						mImageGame.clearActions();
						uiGame.checkNextLevel();
					}
				})));
	}

	public void move() {
		monifireMoveDeplay(pX, pY);
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Stores a slot index only; it does not move the actor.
	 */
	public void setPosition(int p) {
		this.position = p;
	}

	public void setID(int id) {
		this.ID = id;
	}
	
	public int getID(){
		return this.ID;
	}

	public void addTouch() {
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isMove) {
					if (isTouch) {
						isTouch = false;
						monifireOpen();
						uiGame.checkObjectImage(ObjectGame.this);
						
					} else {
						uiGame.checkObjectImage(ObjectGame.this);
						isTouch = true;
						monifireClose();
					}
					super.clicked(event, x, y);
				}
			}
		});
	}

	public boolean isFinish() {
		// Grid indices come from integer division of the current position by tile size, e.g.
		// x=200, y=100 with 100x100 tiles gives column 2, row 1; the result is true only when both
		// match setRowColum.
		int indexW = (int) (getX() / mWidth);
		int indexH = (int) (getY() / mHeigh);
		if (indexH == row) {
			if (indexW == colum) {
				return true;
			}
		}
		return false;
	}

	public void setRowColum(int r, int c) {
		this.row = r;
		this.colum = c;
	}

	public void setXY(float x, float y) {
		this.pX = x;
		this.pY = y;
		move();
	}
}
