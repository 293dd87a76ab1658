/*
 * Pages through a list of drawable resource ids, one image per page, and ends the hosting activity
 * when an image is tapped, leaving the chosen index in the default SharedPreferences and setting
 * result code 25. Each page's view is its own key object: instantiateItem returns the view,
 * isViewFromObject compares against it, and destroyItem removes it by casting the key back to a
 * View.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brasatec.R;

import java.util.ArrayList;

public class SlideAdapter extends PagerAdapter{


    private Activity context;

    private ArrayList<Integer> images;

    SharedPreferences preferences;

    private LayoutInflater inflater;

    public SlideAdapter(Activity context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
        // The app's default preferences, the store the click handler writes the selected position
        // into.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        inflater = LayoutInflater.from(context);
    }

    // Removes a page view from the pager container.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Number of pages.
    @Override
    public int getCount() {
        return images.size();
    }

    // Builds the page for the given position and adds it to the container.
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.slide, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(images.get(position));
        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = preferences.edit();
                // Stores the page index under the key "positionValuenn"; apply updates the
                // in-memory preferences at once and writes to disk in the background, so a reader
                // after finish sees the value.
                editor.putInt("positionValuenn",position);
                editor.apply();
                // Result code 25 with an empty Intent; the position travels only through the
                // preference, not through the Intent.
                context.setResult(25, new Intent());
                context.finish();

            }
        });

        return view;
    }

    // Whether the page view belongs to the given key object.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
