/*
 * Shows one car's pictures full screen in a swipeable pager and lets the user step to the previous
 * or next car. The car index and starting picture arrive as intent extras, and the car index is
 * kept in counter. Each car change builds a fresh ImageAdapter for the new row and sets it on the
 * pager. Closing with the button or the back key returns the current car and picture to the caller
 * with result code 2 before finishing.
 */
package pack.example.vivekya.futurecars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

public class fullscreen extends Activity {
    ViewPager viewPager;
    ImageAdapter adapter;
    /**
     * counter is the car row, kept within 0 to 12 to match ImageAdapter's table; subcounter is the
     * picture to open at, 0 to 3.
     */
    int counter, subcounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageviewer_layout);

        // getInt yields 0 for an absent key, so a missing value opens the first car or the first
        // picture.
        counter=getIntent().getExtras().getInt("counter");
        subcounter=getIntent().getExtras().getInt("subcounter");

        viewPager = findViewById(R.id.view_pager);
        adapter = new ImageAdapter(this,counter);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, since the pager has no pages to select until it has an adapter.
        viewPager.setCurrentItem(subcounter);

        final Button nextcar= findViewById(R.id.nextcar);
        Button prevcar= findViewById(R.id.prevcar);
        prevcar.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // The value is decremented first and then clamped. At
                                           // the first car this leaves counter at 0 and takes the
                                           // image being viewed, so the same car reloads at that
                                           // image and the dialog is shown.
                                           counter--;
                                           if(counter<0)
                                           {
                                               counter=0;
                                               subcounter=viewPager.getCurrentItem();
                                               new AlertDialog.Builder(fullscreen.this)
                                                       .setTitle("Start of Slide Show")
                                                       .setMessage("You are at the start of slide show.")
                                                       .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                           public void onClick(DialogInterface dialog, int which) {
                                                           }
                                                       })
                                                       .show();
                                           }
                                           else
                                           {
                                               // A real car change always starts the new car at its
                                               // first picture.
                                               subcounter=0;
                                           }
                                           // A new adapter is needed because ImageAdapter fixes
                                           // its row at construction. The pager is then
                                           // repositioned, because setting an adapter puts it back
                                           // at page 0.
                                           adapter=new ImageAdapter(fullscreen.this,counter);
                                           viewPager.setAdapter(adapter);
                                           viewPager.setCurrentItem(subcounter);
                                       }
                                   }
        );

        nextcar.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           counter++;
                                           // 12 is the last row of ImageAdapter's table. From
                                           // counter 12 a click makes it 13, which is clamped back
                                           // to 12 with subcounter set to the picture being
                                           // viewed, so the same car reloads at that picture and
                                           // the end dialog appears. From 5 it simply becomes 6 at
                                           // picture 0.
                                           if(counter>12)
                                           {
                                               counter=12;
                                               subcounter=viewPager.getCurrentItem();
                                               new AlertDialog.Builder(fullscreen.this)
                                                       .setTitle("End of Slide Show")
                                                       .setMessage("You have reached the end of slide show.")
                                                       .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                           // Empty handler: the positive button only dismisses
                                                           // the dialog.
                                                           public void onClick(DialogInterface dialog, int which) {

                                                           }
                                                       })
                                                       .show();
                                           }
                                           else
                                           {
                                               subcounter=0;
                                           }
                                           adapter=new ImageAdapter(fullscreen.this,counter);
                                           viewPager.setAdapter(adapter);
                                           viewPager.setCurrentItem(subcounter);
                                       }
                                   }
        );

        Button closeButton= findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentback = new Intent();
                // The caller receives the page actually on screen rather than subcounter, which is
                // not updated by swipes.
                intentback.putExtra("counterback", counter);
                intentback.putExtra("subcounterback", viewPager.getCurrentItem());
                setResult(2, intentback);
                finish();//finishing activity
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back returns the same result as the close button, so the caller gets the position either
        // way instead of a cancelled result.
        Intent intentback = new Intent();
        intentback.putExtra("counterback", counter);
        intentback.putExtra("subcounterback", viewPager.getCurrentItem());
        setResult(2, intentback);
        finish();//finishing activity
    }
}
