/*
 * Holds one quiz question as plain strings: four answer options, the correct answer and an image
 * reference, each with a getter and setter. LandFactory fills one Level from each CSV row.
 */
package com.draledex.csv;

public class Level {

	
	private String mOptionOne;
	private String mOptionTwo;
	private String mOptionThree;
	private String mOptionForth;
	private String mCorrectAnswer;
	private String mCurrentImage;
	
	/**
	 * Leaves every field null until its setters are called.
	 */
	public Level() {
		
		
	}
	
	
	/**
	 * Argument order matches the CSV column order that LandFactory passes: options one to four,
	 * then the correct answer, then the image.
	 */
	public Level(String option1,String option2,String option3,String option4,String correctAnswer,String currentImage) {
		this.mOptionOne = option1;
		this.mOptionTwo = option2;
		this.mOptionThree = option3;
		this.mOptionForth = option4;
		this.mCorrectAnswer = correctAnswer;
		this.mCurrentImage = currentImage;
		
	}


	public String getOptionOne() {
		return mOptionOne;
	}


	public void setOptionOne(String mOptionOne) {
		this.mOptionOne = mOptionOne;
	}


	public String getOptionTwo() {
		return mOptionTwo;
	}


	public void setOptionTwo(String mOptionTwo) {
		this.mOptionTwo = mOptionTwo;
	}


	public String getOptionThree() {
		return mOptionThree;
	}


	public void setOptionThree(String mOptionThree) {
		this.mOptionThree = mOptionThree;
	}


	public String getOptionForth() {
		return mOptionForth;
	}


	public void setOptionForth(String mOptionForth) {
		this.mOptionForth = mOptionForth;
	}


	public String getCorrectAnswer() {
		return mCorrectAnswer;
	}


	public void setCorrectAnswer(String mCorrectAnswer) {
		this.mCorrectAnswer = mCorrectAnswer;
	}


	public String getCurrentImage() {
		return mCurrentImage;
	}


	public void setCurrentImage(String mCurrentImage) {
		this.mCurrentImage = mCurrentImage;
	}
	
	
	
	
}
