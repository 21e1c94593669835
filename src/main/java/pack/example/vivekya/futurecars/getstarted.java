/*
 * Shows the home screen picture and, on the start button, opens slideshow. The first click after
 * the activity is created shows a tips dialog and starts slideshow only when its positive button
 * is pressed. Later clicks start slideshow at once. helptip carries that first-click state for the
 * life of this activity instance.
 */
package pack.example.vivekya.futurecars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class getstarted extends Activity {

    /**
     * 0 until the tip has been shown once. It is set before the dialog appears, so dismissing the
     * dialog without the positive button still skips the tip on the next click.
     */
    int helptip=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getstarted);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Done in onStart, so the image load and listener are set again each time the activity
        // becomes visible. The new listener replaces the old one, and helptip keeps its value
        // because it lives in the activity.
        Button button= findViewById(R.id.getStarted);
        ImageView homescreenimageview= findViewById(R.id.imageView);
        Glide
                .with(this)
                .load(R.drawable.homepage_11)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(homescreenimageview);

        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Click handlers already run on the UI thread, where runOnUiThread runs
                        // the body immediately.
                        getstarted.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if(helptip==0)
                                {
                                    helptip=1;
                                    new AlertDialog.Builder(getstarted.this)
                                            .setTitle("Tips")
                                            .setMessage("> In full screen mode, swipe left/right to change current car images")
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startActivity(new Intent(getstarted.this,slideshow.class));
                                                }
                                            })
                                            .show();
                                }
                                else
                                {
                                    startActivity(new Intent(getstarted.this,slideshow.class));
                                }
                            }
                        });


                    }
                }
        );
    }
}
