/*
 * Supplies a ViewPager with one car's four pictures, chosen as one row of a fixed table of
 * drawable ids by the counter given at construction. Each page is a new ImageView that Glide fills
 * from that row's entry at the page position. The view itself serves as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. The row cannot
 * change after construction, so showing another car needs a new adapter.
 */
package pack.example.vivekya.futurecars;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageAdapter extends PagerAdapter {

    Context context;
    /**
     * Row of GalImages to show. It must be 0 to 12, matching the table's thirteen rows, or
     * instantiateItem fails with an out-of-bounds index.
     */
    int currentcounter;
    ImageAdapter(Context context,int counter){

        this.context=context;
        currentcounter=counter;

    }
    /**
     * Thirteen rows of four ids each: the row index is the car and the column index is the page
     * position.
     */
    final int GalImages[][]={{R.drawable.chevrolet_fnr_c_1,R.drawable.chevrolet_fnr_c_2,R.drawable.chevrolet_fnr_c_3,R.drawable.chevrolet_fnr_c_4},
            {R.drawable.lazareth_wazuma_gt_c_1,R.drawable.lazareth_wazuma_gt_c_2,R.drawable.lazareth_wazuma_gt_c_3,R.drawable.lazareth_wazuma_gt_c_4},
            {R.drawable.chevrolet_chaparral_2x_1,R.drawable.chevrolet_chaparral_2x_2,R.drawable.chevrolet_chaparral_2x_3,R.drawable.chevrolet_chaparral_2x_4},
            {R.drawable.lada_raven_c_1,R.drawable.lada_raven_co_2,R.drawable.lada_raven_c_33,R.drawable.lada_raven_c_4},
            {R.drawable.nissan_2020_gran_turismo_c_1,R.drawable.nissan_2020_gran_turismo_c_2,R.drawable.nissan_2020_gran_turismo_c_3,R.drawable.nissan_2020_gran_turismo_c_4},
            {R.drawable.sbarro_eight_hotrod_concept_c_1,R.drawable.sbarro_eight_hotrod_concept_c_2,R.drawable.sbarro_eight_hotrod_concept_c_3,R.drawable.sbarro_eight_hotrod_concept_c_4},

            {R.drawable.bugatti_vision_granturismo_1,R.drawable.bugatti_vision_granturismo_23,R.drawable.bugatti_vision_granturismo_32,R.drawable.bugatti_vision_granturismo_4},
            {R.drawable.ff_zero1_1,R.drawable.ff_zero1_2,R.drawable.ff_zero1_3,R.drawable.ff_zero1_4},
            {R.drawable.ford_mad_max_1,R.drawable.ford_mad_max_2,R.drawable.ford_mad_max_34,R.drawable.ford_mad_max_43},
            {R.drawable.laraki_epitome_1,R.drawable.laraki_epitome_2,R.drawable.laraki_epitome_3,R.drawable.laraki_epitome_4},
            {R.drawable.mercedes_f015_1,R.drawable.mercedes_f015_2,R.drawable.mercedes_f015_33,R.drawable.mercedes_f015_4},
            {R.drawable.toyota_fv2_1,R.drawable.toyota_fv2_2,R.drawable.toyota_fv2_3,R.drawable.toyota_fv2_4},

            {R.drawable.mercedes_silver_arrow_1,R.drawable.mercedes_silver_arrow_2,R.drawable.mercedes_silver_arrow_3,R.drawable.mercedes_silver_arrow_4},

    };

    @Override
    public int getCount() {
        // Fixed at 4 to match every row's length, so positions 0 to 3 always index a valid column.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView=new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads asynchronously and keeps both source and transformed results in its disk
        // cache, so revisiting a page or car can reuse them.
        Glide
                .with(context)
                .load(GalImages[currentcounter][position])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        // The view must be attached to the container before it is returned as the page key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
