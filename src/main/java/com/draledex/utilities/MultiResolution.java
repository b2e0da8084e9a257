package com.draledex.utilities;

import com.draledex.guessthelogo.ResourceManager;

import org.andengine.entity.sprite.Sprite;

public class MultiResolution 
{
	private static final MultiResolution INSTANCE = new MultiResolution();
	
	public static MultiResolution getInstance() {
		return INSTANCE;
	}
	
	// Integer percentage of the standard height, scaled to the camera height
	public int getHeight(int h, float cameraHeight) {
		
		// The percentage is truncated to an integer first. For example, h=100 gives 10000/480=20,
		// and with cameraHeight=960 that yields 192.
		return (int) ((h * 100 / AppConstants.STANDARD_CAMERA_HEIGHT)/(double)100 * cameraHeight);
	}
	
	// Integer percentage of the standard width, scaled to the camera width
	public int getWidth(int w, float cameraWidth) {
		
		return (int) ((w * 100 / AppConstants.STANDARD_CAMERA_WIDTH)/(double)100 * cameraWidth);
	}
	
	/**
	 * Unlike getHeight, this keeps the fractional percentage. For example, f=240 with
	 * cameraHeight=720 gives 360.
	 */
	public float getY(float f, float cameraHeight) {
		return (float) ((f * 100f / AppConstants.STANDARD_CAMERA_HEIGHT)/(double) 100 * cameraHeight);
	}
	
	public float getX(float f, float cameraWidth) {
		return (float) ((f * 100f / AppConstants.STANDARD_CAMERA_WIDTH)/(double) 100 * cameraWidth);
	}
	
	/**
	 * This scales from the sprite's current size, so each extra call scales it again.
	 */
	public void setHeightAndWidth(Sprite sp) {
		
		sp.setHeight(MultiResolution.getInstance().getHeight((int)sp.getHeight(), ResourceManager.getInstance().cameraHeight));
		sp.setWidth(MultiResolution.getInstance().getWidth((int)sp.getWidth(), ResourceManager.getInstance().cameraWidth));
	}
}
