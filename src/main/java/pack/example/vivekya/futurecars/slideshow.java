/*
 * An Android activity that pages through a fixed gallery of 13 cars with four images each, showing
 * one large image, four thumbnails and the car's name. Two shared fields drive every view update:
 * counter picks the car and subcounter picks one of its four images. The next and prev buttons
 * move counter and reset subcounter, and tapping a thumbnail sets subcounter. The fullscreen
 * button passes both values to another activity started with request code 2, and onActivityResult
 * reads back the position it returns and redraws the same views. The selected thumbnail is marked
 * by a 3-pixel padding while the others get zero.
 */
package pack.example.vivekya.futurecars;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class slideshow extends ActionBarActivity {
    /**
     * Index of the current car into the rows of multiimages and into carnames; the prev and next
     * handlers clamp it to 0..12.
     */
    int counter = 0;
    /**
     * Index of the image shown in the large view within the current car's row, 0..3; it is sent to
     * the fullscreen activity and restored from its result.
     */
    int subcounter=0;
    ImageView slideshw;
    ImageView thumbnail1,thumbnail2,thumbnail3,thumbnail4;
    TextView carname;
    Button home;
    /**
     * Each row holds the four drawables of one car, and thumbnails 1 to 4 always show columns 0 to
     * 3 of the current row. Row order must match carnames because both arrays are read with the
     * same counter.
     */
    final int[][] multiimages={
            {R.drawable.chevrolet_fnr_c_1,R.drawable.chevrolet_fnr_c_2,R.drawable.chevrolet_fnr_c_3,R.drawable.chevrolet_fnr_c_4},
            {R.drawable.lazareth_wazuma_gt_c_1,R.drawable.lazareth_wazuma_gt_c_2,R.drawable.lazareth_wazuma_gt_c_3,R.drawable.lazareth_wazuma_gt_c_4},
            {R.drawable.chevrolet_chaparral_2x_1,R.drawable.chevrolet_chaparral_2x_2,R.drawable.chevrolet_chaparral_2x_3,R.drawable.chevrolet_chaparral_2x_4},
            {R.drawable.lada_raven_c_1, R.drawable.lada_raven_co_2, R.drawable.lada_raven_c_33, R.drawable.lada_raven_c_4},
            {R.drawable.nissan_2020_gran_turismo_c_1, R.drawable.nissan_2020_gran_turismo_c_2, R.drawable.nissan_2020_gran_turismo_c_3, R.drawable.nissan_2020_gran_turismo_c_4},
            {R.drawable.sbarro_eight_hotrod_concept_c_1, R.drawable.sbarro_eight_hotrod_concept_c_2, R.drawable.sbarro_eight_hotrod_concept_c_3, R.drawable.sbarro_eight_hotrod_concept_c_4},
            {R.drawable.bugatti_vision_granturismo_1,R.drawable.bugatti_vision_granturismo_23,R.drawable.bugatti_vision_granturismo_32,R.drawable.bugatti_vision_granturismo_4},
            {R.drawable.ff_zero1_1, R.drawable.ff_zero1_2, R.drawable.ff_zero1_3, R.drawable.ff_zero1_4},
            {R.drawable.ford_mad_max_1, R.drawable.ford_mad_max_2, R.drawable.ford_mad_max_34, R.drawable.ford_mad_max_43},
            {R.drawable.laraki_epitome_1,R.drawable.laraki_epitome_2,R.drawable.laraki_epitome_3,R.drawable.laraki_epitome_4},
            {R.drawable.mercedes_f015_1,R.drawable.mercedes_f015_2,R.drawable.mercedes_f015_33,R.drawable.mercedes_f015_4},
            {R.drawable.toyota_fv2_1,R.drawable.toyota_fv2_2,R.drawable.toyota_fv2_3,R.drawable.toyota_fv2_4},
            {R.drawable.mercedes_silver_arrow_1,R.drawable.mercedes_silver_arrow_2,R.drawable.mercedes_silver_arrow_3,R.drawable.mercedes_silver_arrow_4}
    };
   /**
    * Names in the same order as the rows of multiimages; there are 13 entries, so 12 is the last
    * valid counter and the bound written into the next handler.
    */
   final String[] carnames={"CHEVROLET FNR","LAZARETH WAZUMA GT","CHEVROLET CHAPARRAL 2X","LADA RAVEN","NISSAN CONCEPT 2020",
            "SBARRO EIGHT HOTROD","BUGATTI VISION GRANTURISMO","FF ZERO1","FORD MAD MAX","LARAKI EPITOME","MERCEDES F015","TOYOTA FV2","MERCEDES SILVER ARROW"};
    /**
     * The activity itself, used as the Glide context for most loads; `this` is already available
     * during field initialisation.
     */
    Context c=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        Button nxt=findViewById(R.id.next);
        Button prev=findViewById(R.id.prev);
        Button fullscreen=findViewById(R.id.fullscreen);
        Button home=findViewById(R.id.home);
                // Every new instance starts on the first car and its first image.
                counter = 0;
                subcounter=0;
                slideshw=findViewById(R.id.imageView2);
                thumbnail1=findViewById(R.id.imageView11);
                thumbnail2=findViewById(R.id.imageView12);
                thumbnail3=findViewById(R.id.imageView13);
                thumbnail4=findViewById(R.id.imageView14);
                carname=findViewById(R.id.textviewcarname);
               // The first draw is handed from a new thread back to the UI thread through
               // runOnUiThread, so all view changes still happen on the UI thread; it shows the
               // same layout the prev and next handlers produce for car 0.
               new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                                Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail1);
                                Glide.with(c).load(multiimages[counter][1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail2);
                                Glide.with(c).load(multiimages[counter][2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail3);
                                Glide.with(c).load(multiimages[counter][3]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail4);
                                // setCropToPadding with a 3-pixel padding marks thumbnail1 as
                                // selected, and zero padding on the other three clears any earlier
                                // marker.
                                thumbnail1.setCropToPadding(true);
                                thumbnail1.setPadding(3, 3, 3, 3);
                                thumbnail2.setPadding(0, 0, 0, 0);
                                thumbnail3.setPadding(0,0,0,0);
                                thumbnail4.setPadding(0,0,0,0);
                                carname.setText(carnames[counter]);
                            }
                        });
                    }
                }).start();
        prev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decrement, then clamp: tapping at counter 0 gives -1, which is reset to
                        // 0 and the dialog is shown. subcounter goes back to 0 so the large view
                        // and the marker return to the first image.
                        counter--;
                        subcounter=0;
                        if (counter < 0) {
                            counter = 0;
                            // The OK listener is empty, so the dialog only informs the user and
                            // leaves the first car on screen.
                            new AlertDialog.Builder(slideshow.this)
                                    .setTitle("Start of Slide Show")
                                    .setMessage("You are at the start of slide show. Click OK to continue")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        }
                        // The redraw runs whether or not clamping happened, so at the start car 0
                        // is simply loaded again.
                        Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                        Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail1);
                        Glide.with(c).load(multiimages[counter][1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail2);
                        Glide.with(c).load(multiimages[counter][2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail3);
                        Glide.with(c).load(multiimages[counter][3]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail4);
                        carname.setText(carnames[counter]);
                        thumbnail1.setCropToPadding(true);
                        thumbnail1.setPadding(3, 3, 3, 3);
                        thumbnail2.setPadding(0, 0, 0, 0);
                        thumbnail3.setPadding(0,0,0,0);
                        thumbnail4.setPadding(0,0,0,0);

                    }
                }
        );
        nxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Increment, then clamp at 12: tapping at counter 12 gives 13, which is
                        // reset to 12 before any array is read. Adding a car to both arrays also
                        // requires raising this bound.
                        counter++;
                        subcounter=0;
                        if (counter > 12) {
                            counter = 12;
                            new AlertDialog.Builder(slideshow.this)
                                    .setTitle("End of Slide Show")
                                    .setMessage("You have reached the end of slide show. Click OK to go to homepage")
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The positive button closes this activity. The
                                            // negative button only dismisses the dialog and leaves
                                            // the last car displayed.
                                            finish();
                                        }
                                    }).show();
                        }
                        // As with prev, the redraw also runs when clamped, so car 12 is loaded
                        // again while the dialog is open.
                        Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                        Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail1);
                        Glide.with(c).load(multiimages[counter][1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail2);
                        Glide.with(c).load(multiimages[counter][2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail3);
                        Glide.with(c).load(multiimages[counter][3]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail4);
                        carname.setText(carnames[counter]);
                        thumbnail1.setCropToPadding(true);
                        thumbnail1.setPadding(3, 3, 3, 3);
                        thumbnail2.setPadding(0, 0, 0, 0);
                        thumbnail3.setPadding(0,0,0,0);
                        thumbnail4.setPadding(0,0,0,0);
                    }
                }
        );
        // The thumbnail handlers change only the large image and the marker; counter and the car
        // name stay as they are. Each handler stores its column in subcounter so that fullscreen
        // opens on the same image.
        thumbnail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcounter = 0;
                Glide.with(slideshow.this).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                // setCropToPadding is only ever switched on; moving the marker between thumbnails
                // is done by the padding calls alone.
                thumbnail1.setCropToPadding(true);
                thumbnail1.setPadding(3,3,3,3);
                thumbnail2.setPadding(0, 0, 0, 0);
                thumbnail3.setPadding(0,0,0,0);
                thumbnail4.setPadding(0,0,0,0);
            }
        });
        thumbnail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcounter = 1;
                Glide.with(slideshow.this).load(multiimages[counter][1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                thumbnail2.setCropToPadding(true);
                thumbnail1.setPadding(0, 0, 0, 0);
                thumbnail2.setPadding(3, 3, 3, 3);
                thumbnail3.setPadding(0,0,0,0);
                thumbnail4.setPadding(0,0,0,0);
            }
        });
        thumbnail3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcounter=2;
                Glide.with(slideshow.this).load(multiimages[counter][2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                thumbnail3.setCropToPadding(true);
                thumbnail1.setPadding(0, 0, 0, 0);
                thumbnail2.setPadding(0, 0, 0, 0);
                thumbnail3.setPadding(3, 3, 3, 3);
                thumbnail4.setPadding(0,0,0,0);
            }
        });
        thumbnail4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcounter=3;
                Glide.with(slideshow.this).load(multiimages[counter][3]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
                thumbnail4.setCropToPadding(true);
                thumbnail1.setPadding(0, 0, 0, 0);
                thumbnail2.setPadding(0, 0, 0, 0);
                thumbnail3.setPadding(0, 0, 0, 0);
                thumbnail4.setPadding(3, 3, 3, 3);
            }
        });

    // Sends the current position as the extras "counter" and "subcounter". Request code 2 is the
    // value onActivityResult checks before reading the position sent back.
    fullscreen.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onClick already runs on the UI thread, where runOnUiThread executes the runnable
            // immediately.
            runOnUiThread(new Runnable() {
                public void run() {
                    Intent intent = new Intent(slideshow.this, fullscreen.class);
                    intent.putExtra("counter",counter);
                    intent.putExtra("subcounter",subcounter);
                    startActivityForResult(intent, 2);
                }
            });
        }
    });
        // Closes this activity, the same as the end-of-show dialog's positive button and the back
        // key.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 2 is the fullscreen view returning the position it ended on
        if (requestCode == 2) {
            // Expects the returned Intent to carry "counterback" and "subcounterback".
            // Bundle.getInt yields 0 for a missing key, which selects the first car or the first
            // image.
            counter = data.getExtras().getInt("counterback");
            subcounter=data.getExtras().getInt("subcounterback");
            // The views are looked up again with the same ids used in onCreate before they are
            // redrawn.
            slideshw=findViewById(R.id.imageView2);
            thumbnail1=findViewById(R.id.imageView11);
            thumbnail2=findViewById(R.id.imageView12);
            thumbnail3=findViewById(R.id.imageView13);
            thumbnail4=findViewById(R.id.imageView14);

            // Unlike prev and next, the large view uses subcounter, so it resumes on the image the
            // fullscreen activity ended on. For example, counter 4 with subcounter 2 shows the
            // third image of NISSAN CONCEPT 2020 and marks thumbnail3.
            Glide.with(c).load(multiimages[counter][subcounter]).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshw);
            Glide.with(c).load(multiimages[counter][0]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail1);
            Glide.with(c).load(multiimages[counter][1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail2);
            Glide.with(c).load(multiimages[counter][2]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail3);
            Glide.with(c).load(multiimages[counter][3]).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail4);
            carname.setText(carnames[counter]);
            // The branches place the marker on the thumbnail matching subcounter; each one pads
            // only that thumbnail with 3 pixels and zeroes the other three.
            if (subcounter == 0) {
                thumbnail1.setCropToPadding(true);
                thumbnail1.setPadding(3, 3, 3, 3);
                thumbnail2.setPadding(0, 0, 0, 0);
                thumbnail3.setPadding(0, 0, 0, 0);
                thumbnail4.setPadding(0, 0, 0, 0);
            } else if (subcounter == 1){
                thumbnail2.setCropToPadding(true);
                thumbnail1.setPadding(0, 0, 0, 0);
                thumbnail2.setPadding(3, 3, 3, 3);
                thumbnail3.setPadding(0, 0, 0, 0);
                thumbnail4.setPadding(0, 0, 0, 0);
            }
            else if (subcounter == 2){
                thumbnail3.setCropToPadding(true);
                thumbnail1.setPadding(0, 0, 0, 0);
                thumbnail2.setPadding(0, 0, 0, 0);
                thumbnail3.setPadding(3, 3, 3, 3);
                thumbnail4.setPadding(0, 0, 0, 0);
            }
            else if(subcounter==3){
                thumbnail4.setCropToPadding(true);
                thumbnail1.setPadding(0, 0, 0, 0);
                thumbnail2.setPadding(0, 0, 0, 0);
                thumbnail3.setPadding(0, 0, 0, 0);
                thumbnail4.setPadding(3, 3, 3, 3);
            }
        }

    }
    @Override
    public void onBackPressed() {
        // Back closes this activity directly, the same as the home button.
        finish();
    }
}
