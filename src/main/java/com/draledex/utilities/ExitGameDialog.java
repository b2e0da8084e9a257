/*
 * Builds and shows a three-button dialog as soon as it is constructed, then handles the clicks
 * itself: one button opens a store page, one ends the process, one closes the dialog.
 */
package com.draledex.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draledex.guessthelogo.ResourceManager;
import com.elvevia.crazy.logo.quiz.R;

public class ExitGameDialog implements View.OnClickListener {
    Activity mActivity = null;
    Dialog dialog = null ;

    public ExitGameDialog(Activity context) {
    	mActivity = context;
        dialog = new Dialog(context);
        dialog.setTitle("Do you realy want to exit?");
        dialog.setContentView(context.getLayoutInflater().inflate(R.layout.game_exit_dialog, null));

        
        // Buttons are looked up only after setContentView, because findViewById searches the
        // inflated layout; all three route to onClick.
        dialog.findViewById(R.id.btn_download).setOnClickListener(this);
        dialog.findViewById(R.id.btn_exit).setOnClickListener(this);
        dialog.findViewById(R.id.btn_no).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
	        
	        case R.id.btn_download :
	        	mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.EXIT_DIALOG_URI)));
	        break;
	        case R.id.btn_exit :
	        	// Finishes the activity held by ResourceManager, which may differ from mActivity,
	        	// then exits the whole process.
	        	ResourceManager.getInstance().context.finish();
	        	System.gc();
	            System.exit(0);
	        break;
	        case R.id.btn_no :
	        	dialog.dismiss();
	        break;
	        default:
	        	break;
        }
    	
    }
}
