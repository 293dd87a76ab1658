/*
 * Supplies grid cells for a colour array, inflating the cell layout for each position and filling
 * its image view; getItem and getItemId carry no data, so callers identify cells by position
 * alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brasatec.R;

public class ColorAdapter extends BaseAdapter{
    Context appContext = null;
    int [] colors=null;
    public static String tag = "m";

    public ColorAdapter(){}
    public ColorAdapter(Context context,int [] colors){
        appContext = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // Requires the two-argument constructor; with the empty one, colors stays null and this
        // throws.
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.text_functionality_adapter_color_text,parent,false);

        ImageView colorView = view.findViewById(R.id.img_color1);
        // Position 0 decodes the button20 drawable instead of using colors[0]; any other position
        // paints the background with the colour int at that index, e.g. position 3 uses colors[3].
        if(position == 0){
            Bitmap bmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.button20);
            colorView.setImageBitmap(bmap);
        }
        else {
            colorView.setBackgroundColor(colors[position]);
        }




        return view;
    }
}
