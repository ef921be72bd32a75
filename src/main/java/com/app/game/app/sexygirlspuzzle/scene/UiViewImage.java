/*
 * Shows one picture, loaded from data/common/<index>.jpg, with buttons to step to the previous or
 * next unlocked picture and to leave. The work is split between two stages. stage holds the
 * picture inside group and draws through G.camera, and a CameraControling built over that camera
 * is updated each frame. stageHub holds the buttons, keeps its own camera and is drawn on top.
 * Previous and next change index, then checkButtonClick clamps it, sets which buttons are visible,
 * swaps the texture and calls changeImage to replace the Image actor.
 */
package com.app.game.app.sexygirlspuzzle.scene;

import com.game.engine.core.resource.AssetHandle;
import com.game.engine.core.resource.ResourceRequest;
import com.game.engine.core.scene.Scene;
import com.app.game.app.common.CameraControling;
import com.app.game.app.common.G;
import com.app.game.app.common.R;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class UiViewImage extends Scene {
	private Stage stage = null;
	private Stage stageHub = null;
	private R.GameAtlas atlas;
	private Texture mTextureHelp;
	private Image image;
	private CameraControling cameraControling;
	private Button buttonPreviewImage;
	private Button buttonNextImage;
    /**
     * The number of the picture shown. It also names the file to load, and it is passed on to
     * UiGameOver and UiGame.
     */
    private int index = 0;
    private Group group;
	public UiViewImage(int i)
	{
		index = i;
	}
	
	@Override
	public AssetHandle requireResources()
	{
		ResourceRequest resourceSet = new ResourceRequest();
		resourceSet.add(G.r.gameAtlas);
		return G.resourceManager.load(resourceSet);
	}
	
	@Override
	public void create() 
	{
		atlas=(R.GameAtlas)bag.get(G.r.gameAtlas);
		
		stageHub = new Stage(640, 960, false);
		addInputProcessorFirst(stageHub);
		
		stage = new Stage(640, 960, false);
		// Only this stage draws through G.camera, which is the camera CameraControling is built
		// over. stageHub keeps its own camera, so the buttons are unaffected by it.
		stage.setCamera(G.camera);
		addInputProcessorFirst(stage);
		
		cameraControling = new CameraControling(G.camera, 640, 960);
        addInputProcessorFirst(cameraControling.getGestureDetector());
        
        group=new Group();
        stage.addActor(group);
        
        // This texture is loaded here rather than through requireResources, so the scene disposes
        // it itself, both in dispose and before each swap.
        mTextureHelp = R.createTexture(String.format("data/common/%d.jpg", index));
        image = new Image(mTextureHelp);
		image.setPosition(0, 0);
		image.setZIndex(0);
		group.addActor(image);

		createButton();
	}

	@Override
	public void dispose() 
	{
		mTextureHelp.dispose();
		stage.dispose();
		stageHub.dispose();
	}

	@Override
	public void update(float delta) 
	{
		G.camera.update();
        cameraControling.update(delta);
        
		stage.act(delta);
	}

	@Override
	public void render() 
	{
		stage.draw();
		// Drawn second, so the buttons appear over the picture.
		stageHub.draw();
	}

	@Override
	public boolean back() 
	{
		// Leaving goes to UiGameOver for the picture now shown, which may differ from the one the
		// scene opened with.
		G.sceneManager.replace(new UiGameOver(index,false));
		return true;
	}
	
	private void createButton()
	{	
		float backWidth = atlas.button_back[0].getRegionWidth();
		float backHeight = atlas.button_back[0].getRegionHeight();
		buttonPreviewImage = G.uiFactory.createButton(atlas.button_back[0], atlas.button_back[1], new Runnable() {
			
			@Override
			public void run() 
			{
				// Calls zoom(1f, 0.0f) before stepping the index; checkButtonClick then clamps the
				// index and loads the new picture.
				cameraControling.zoom(1f, 0.0f);
				index--;
				checkButtonClick();
			}
		});
		buttonPreviewImage.setSize(backWidth,backHeight);
		buttonPreviewImage.setPosition(10,10);
		// Hidden on the first picture; the next button below is hidden the same way on the last
		// unlocked picture, index totalLevelUnlock() - 1.
		buttonPreviewImage.setVisible(index > 0);
		stageHub.addActor(buttonPreviewImage);
		
		
		float backWidth2 = atlas.button_next[0].getRegionWidth();
		float backHeight2 = atlas.button_next[0].getRegionHeight();
		buttonNextImage = G.uiFactory.createButton(atlas.button_next[0], atlas.button_next[1], new Runnable() {
			
			@Override
			public void run() 
			{
				cameraControling.zoom(1f, 0.0f);
				index++;
				checkButtonClick();
			}
		});
		
		buttonNextImage.setSize(backWidth2,backHeight2);
		buttonNextImage.setOrigin(backWidth2/2,backHeight2/2);
		// Placed 10 px from the right edge of the 640-wide stage, mirroring the previous button's
		// 10 px left margin.
		buttonNextImage.setPosition(640-(backWidth2+10),10);
		buttonNextImage.setVisible(index < G.config.totalLevelUnlock()-1);
		stageHub.addActor(buttonNextImage);
		
		
		float height=atlas.heart[0].getRegionHeight();
		float width=atlas.heart[0].getRegionWidth();
		
		Button back=G.uiFactory.createButton(atlas.heart[0], atlas.heart[1], new Runnable() {
			
			@Override
			public void run() 
			{
				back();	
			}
		});
		
		back.setSize(width, height);
		back.setPosition(640/2f-back.getWidth()/2f,5);
		stageHub.addActor(back);
	}
	
	private void checkButtonClick()
	{
		// Clamps index into 0 to totalLevelUnlock() - 1. For example, with 5 unlocked, pressing
		// next at 4 gives 5, which is set back to 4 and hides next; since 166 > 5, a UiGame for
		// index 4 is then pushed.
		if(index <= 0)
        {
        	index = 0;
        	buttonPreviewImage.setVisible(false);
        	buttonNextImage.setVisible(true);
        }
        else if(index >= G.config.totalLevelUnlock()-1)
        {
        	index = G.config.totalLevelUnlock()-1;
        	buttonNextImage.setVisible(false);
        	buttonPreviewImage.setVisible(true);
        	
        	if(166 > G.config.totalLevelUnlock())
        	    G.sceneManager.push(new UiGame(index));
        }
        else
        {
        	buttonPreviewImage.setVisible(true);
        	buttonNextImage.setVisible(true);
        }
        
        // This check runs after the branches above, so with one unlocked picture both buttons end
        // hidden even though the index-0 branch showed next.
        if(G.config.totalLevelUnlock() == 1)
        {
        	buttonPreviewImage.setVisible(false);
        	buttonNextImage.setVisible(false);
        }
        
        // The old texture is disposed before it is replaced; both branches then load the file for
        // the clamped index and call changeImage.
        if(mTextureHelp != null)
		  { 	
		    	 mTextureHelp.dispose();
		    	 mTextureHelp = null;
		    	 mTextureHelp = R.createTexture(String.format("data/common/%d.jpg", index));
		    	 changeImage();
		  } else
		  {
		    	 mTextureHelp = R.createTexture(String.format("data/common/%d.jpg", index));
		    	 changeImage();
		  }
	}
	
	 protected void changeImage()
	 {
		  // Builds a new Image rather than changing the old one's drawable: the old actor is
		  // removed from group and the new one is added at (0, 0).
		  if(image != null)
		  {
		    	image.clear();
		    	image.remove();
		    	image.clearActions();
		    	image = new Image(mTextureHelp);
				image.setPosition(0, 0);
				image.setZIndex(0);
				group.addActor(image);
		  }
	 }
}
