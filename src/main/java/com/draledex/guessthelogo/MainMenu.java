/*
 * Builds and runs the game's main menu as one shared scene instance. On load it shows the social
 * panel, starts the looping menu music if the stored sound setting is on, and creates the
 * background, the title and four buttons. After a 0.6 s delay it slides three buttons up from y
 * 600 with an elastic ease. Each button shows a pressed overlay on touch-down, drops it when the
 * finger slides off, and acts only if the finger lifts inside it. The back key closes a child
 * scene or asks before quitting.
 */
package com.draledex.guessthelogo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.draledex.guessthelogo.packerds.main_menu;
import com.draledex.utilities.Utilities;
import com.elvevia.crazy.logo.quiz.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class MainMenu extends ManagedScene{
    /**
     * Created once when the class loads; getInstance and onKeyDown both work on this object.
     */
    private static final MainMenu INSTANCE = new MainMenu();
    /**
     * Scratch buffer shared by every button handler; each handler overwrites it with the scene
     * coordinates of the current touch before testing bounds.
     */
    float[] coordinates;
    private Sprite bgSprite, header;
    private Sprite btnPlay, btnPlayPressed;
    private Sprite btnMoreFun, btnMoreFunPressed;
    private Sprite btnSound, btnSoundPressed;
    private Sprite btnInstruction, btnInstructionPressed;

    public static MainMenu getInstance() {
        return INSTANCE;
    }

    /**
     * The binding flags keep sending move and up events to the area that got the down event, even
     * after the finger leaves it. The out-of-bounds checks in the button handlers rely on this to
     * clear a pressed overlay.
     */
    public MainMenu() {
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {

    }

    @Override
    public void onLoadScene() {

        // Android views may only be changed on the UI thread, so the panel change is posted there.
        // Any exception is printed and ignored so the menu still loads.
        try {
            ResourceManager.getInstance().context.runOnUiThread(new Runnable() {
                public void run() {
                    ResourceManager.getInstance().context.socialPanel
                            .setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Calls play before setLooping, so the music keeps repeating once started. With sound off,
        // both gm flags are cleared so later code sees music as stopped.
        if (rm.mPrefrenceManager.isSoundON()) {
            gm.soundMainMenu = true;
            try {
                rm.musicMainMenu.play();
                rm.musicMainMenu.setLooping(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            gm.soundGamePlay = false;
            gm.soundMainMenu = false;
        }
        bgSprite = new Sprite(0, 0, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.BG_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        header = new Sprite(0, 0, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.TITLE_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        // Centres the title across the camera width, 10 px from the top. For example, a camera
        // width of 480 and a title width of 400 give x = 240 - 200 = 40.
        header.setPosition(rm.cameraWidth / 2.0f - header.getWidth() / 2.0f, 10);
        btnPlayPressed = new Sprite(0, 0, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.IDIOT_PLAY_PRESSED_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        // The pressed sprite is attached as a child of btnPlay at local (0,0), so it lies exactly
        // over the button and follows it during the slide-in. It stays hidden until touch-down.
        btnPlayPressed.setVisible(false);
        // Starts at y 600; the delayed modifier at the end of onLoadScene moves it to y 150.
        btnPlay = new Sprite(318,600, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.IDIOT_PLAY_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            // The button registers itself as a touch area only while attached, so a detached
            // button gets no touches.
            public void onAttached() {
                registerTouchArea(this);
                super.onAttached();
            }

            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Converts the local touch point to scene coordinates so it can be compared with
                // getX/getY, which are scene positions because the button is a direct child of the
                // scene.
                coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    // On move, a finger outside the button cancels the pressed look but does
                    // nothing else.
                    if (coordinates[0] < btnPlay.getX() || coordinates[0] > btnPlay.getX() + btnPlay.getWidth() || coordinates[1] < btnPlay.getY() || coordinates[1] > btnPlay.getY() + btnPlay.getHeight()) {
                        btnPlayPressed.setVisible(false);
                        btnPlay.setVisible(true);
                    }
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    btnPlayPressed.setVisible(true);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Comparisons here are strict, while the move test is not. With x 318 and
                    // width 100, lifting at x 350 opens the mode scene, but lifting exactly at 318
                    // counts as outside and only resets the overlay.
                    if (coordinates[0] > btnPlay.getX() && coordinates[0] < btnPlay.getX() + btnPlay.getWidth() && coordinates[1] > btnPlay.getY() && coordinates[1] < btnPlay.getY() + btnPlay.getHeight()) {
                        btnPlayPressed.setVisible(false);
                        sm.showScene(ModeSelectionScene.getInstance());
                    } else {
                        btnPlayPressed.setVisible(false);
                        btnPlay.setVisible(true);
                    }
                }
                // Returns true for every action, so the touch is always treated as handled by this
                // button.
                return true;
            }
        };
        btnMoreFunPressed = new Sprite(0, 0, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.IDIOT_MORE_GAMES_PRESSED_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        btnMoreFunPressed.setVisible(false);
        btnMoreFun = new Sprite(179,600, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.IDIOT_MORE_GAMES_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached() {
                registerTouchArea(this);
                super.onAttached();
            }

            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    if (coordinates[0] < btnMoreFun.getX() || coordinates[0] > btnMoreFun.getX() + btnMoreFun.getWidth() || coordinates[1] < btnMoreFun.getY() || coordinates[1] > btnMoreFun.getY() + btnMoreFun.getHeight()) {
                        btnMoreFunPressed.setVisible(false);
                        btnMoreFun.setVisible(true);
                    }
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    btnMoreFunPressed.setVisible(true);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (coordinates[0] > btnMoreFun.getX() && coordinates[0] < btnMoreFun.getX() + btnMoreFun.getWidth() && coordinates[1] > btnMoreFun.getY() && coordinates[1] < btnMoreFun.getY() + btnMoreFun.getHeight()) {
                        btnMoreFunPressed.setVisible(false);
                        // Opens the store web page with a view intent only when a network is
                        // connected. Otherwise a short toast is posted to the UI thread, because a
                        // toast cannot be shown from the engine's touch callback thread.
                        if (Utilities.getInstance().isNetworkConnected()) {
                            Uri uri = Uri
                                    .parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                            Intent in = new Intent(Intent.ACTION_VIEW, uri);
                            rm.context.startActivity(in);
                        } else {
                            rm.context.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(
                                            rm.context
                                                    .getApplicationContext(),
                                            "Unable to perform action. Please check your network connectivity!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        btnMoreFunPressed.setVisible(false);
                        btnMoreFun.setVisible(true);
                    }
                }
                return true;
            }
        };
        btnInstructionPressed = new Sprite(0, 0, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.IDIOT_INSTRUCTIONS_PRESSED_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        btnInstructionPressed.setVisible(false);
        // Starts at y 600 and is later moved to y 235; it follows the same press, slide-off and
        // release pattern as the play button.
        btnInstruction = new Sprite(255,600, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.IDIOT_INSTRUCTIONS_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached() {
                registerTouchArea(this);
                super.onAttached();
            }

            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    if (coordinates[0] < btnInstruction.getX() || coordinates[0] > btnInstruction.getX() + btnInstruction.getWidth() || coordinates[1] < btnInstruction.getY() || coordinates[1] > btnInstruction.getY() + btnInstruction.getHeight()) {
                        btnInstructionPressed.setVisible(false);
                        btnInstruction.setVisible(true);
                    }
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    btnInstructionPressed.setVisible(true);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (coordinates[0] > btnInstruction.getX() && coordinates[0] < btnInstruction.getX() + btnInstruction.getWidth() && coordinates[1] > btnInstruction.getY() && coordinates[1] < btnInstruction.getY() + btnInstruction.getHeight()) {
                        btnInstructionPressed.setVisible(false);
                        sm.showScene(InstructionScene.getInstance());
                    } else {
                        btnInstructionPressed.setVisible(false);
                        btnInstruction.setVisible(true);
                    }
                }
                return true;
            }
        };

        // Both sound sprites sit at (15, 380) as separate children of the scene. The sound-off
        // image is attached after the sound-on image, so it is drawn on top when visible.
        btnSoundPressed = new Sprite(15, 380, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.SOUND_OFF_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        btnSoundPressed.setVisible(false);
        btnSound = new Sprite(15, 380, rm.mMainMenuTexturePackTextureRegionLibrary.get(main_menu.SOUND_ON_ID), ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
            public void onAttached() {
                registerTouchArea(this);
                super.onAttached();
            }

            public void onDetached() {
                unregisterTouchArea(this);
                super.onDetached();
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                coordinates = convertLocalToSceneCoordinates(pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    if (coordinates[0] < btnSound.getX() || coordinates[0] > btnSound.getX() + btnSound.getWidth() || coordinates[1] < btnSound.getY() || coordinates[1] > btnSound.getY() + btnSound.getHeight()) {
                        // Sliding off reverts to the sound-on image only when sound is on. When
                        // sound is off, the off image stays, since it already shows the current
                        // state.
                        if (rm.mPrefrenceManager.isSoundON()) {
                            btnSoundPressed.setVisible(false);
                            btnSound.setVisible(true);
                        }
                    }
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Touch-down always shows the off image over the on image as the pressed look.
                    btnSoundPressed.setVisible(true);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (coordinates[0] > btnSound.getX() && coordinates[0] < btnSound.getX() + btnSound.getWidth() && coordinates[1] > btnSound.getY() && coordinates[1] < btnSound.getY() + btnSound.getHeight()) {
                        // The toggle returns the new state. If sound was just turned on, the on
                        // image is restored. If it was turned off, the off image shown since
                        // touch-down stays up as the state indicator.
                        if (handelSoundOnOffEvent()) {
                            btnSound.setVisible(true);
                            btnSoundPressed.setVisible(false);
                        }
                    }
                }
                return true;
            }
        };
        // Attach order sets draw order: background first, then title, then buttons. Each overlay
        // is drawn on top of its own button.
        attachChild(bgSprite);
        attachChild(header);
        attachChild(btnPlay);
        btnPlay.attachChild(btnPlayPressed);
        attachChild(btnMoreFun);
        btnMoreFun.attachChild(btnMoreFunPressed);
        attachChild(btnInstruction);
        btnInstruction.attachChild(btnInstructionPressed);
        attachChild(btnSound);
        attachChild(btnSoundPressed);
        // Waits 0.6 s after loading before the buttons start moving.
        registerEntityModifier(new DelayModifier(0.6f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // Every move starts from btnPlay.getY(). This is still 600 when this runs, since
                // btnPlay's move has not yet stepped, and it is also where the other two buttons
                // start. The durations of 4.5, 5 and 5.5 s make the buttons settle one after
                // another at y 150, 235 and 316.
                btnPlay.registerEntityModifier(new MoveYModifier(4.5f, btnPlay.getY(), 150, EaseElasticOut.getInstance()));
                btnInstruction.registerEntityModifier(new MoveYModifier(5, btnPlay.getY(), 235, EaseElasticOut.getInstance()));
                btnMoreFun.registerEntityModifier(new MoveYModifier(5.5f, btnPlay.getY(), 316, EaseElasticOut.getInstance()));
            }
        }));
    }

    @Override
    public void onShowScene() {
        // Brings the sound icons in line with the stored setting each time the menu is shown,
        // since it may have changed on another scene.
        checkSound();

    }

    @Override
    public void onHideScene() {


    }

    @Override
    public void onUnloadScene() {

    }

    /**
     * Flips the stored sound setting and the menu music together, and returns true only when sound
     * is now on. Turning off pauses the music and clears both gm flags. Turning on restarts
     * looping play and sets only soundMainMenu.
     */
    private boolean handelSoundOnOffEvent() {
        boolean isSoundOn = false;
        if (rm.mPrefrenceManager.isSoundON()) {
            rm.mPrefrenceManager.setSoundON(false);
            rm.musicMainMenu.pause();
            gm.soundMainMenu = false;
            gm.soundGamePlay = false;
            isSoundOn = false;
        } else {
            rm.mPrefrenceManager.setSoundON(true);
            rm.musicMainMenu.play();
            rm.musicMainMenu.setLooping(true);
            gm.soundMainMenu = true;
            isSoundOn = true;
        }
        return isSoundOn;
    }

    /**
     * Exactly one of the two sound sprites is left visible: the on image when sound is on, the off
     * image otherwise.
     */
    private void checkSound() {
        if (rm.mPrefrenceManager.isSoundON()) {
            btnSound.setVisible(true);
            btnSoundPressed.setVisible(false);
        } else {
            btnSound.setVisible(false);
            btnSoundPressed.setVisible(true);
        }
    }

    public void showExitDialog() {
        // The dialog is built on the activity held by ResourceManager, so it must only be called
        // while that activity is alive.
        AlertDialog alertDialog = new AlertDialog.Builder(ResourceManager.getInstance().context).create();
        alertDialog.setTitle("Idiot's Brand Challenge");
        alertDialog.setIcon(R.drawable.icon_exit);
        alertDialog.setMessage("Do you really want to exit the Game?");
        // On "Yes", finish closes the activity and System.exit(0) ends the whole process.
        alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ResourceManager.getInstance().context.finish();
                System.gc();
                System.exit(0);
            }
        });
        // On "No", the dialog is only cancelled and the menu stays as it was.
        alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Reacts only to the press of the back key, not its release, so one tap acts once. A child
        // scene is closed first; the exit dialog appears only when none is open.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getInstance().hasChildScene()) {
                getInstance().clearChildScene();
            } else {
                showExitDialog();
            }
            // Returns true so the back key is consumed here. Any other key returns false and is
            // left to the caller.
            return true;
        }

        return false;
    }

}
