/*
 * Grid adapter in the same cell layout as ColorAdapter, but each cell shows the drawable whose
 * resource id sits at that position of the given array.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brasatec.R;

public class ColorImageAdapter extends BaseAdapter{

    Context appContext = null;
    int [] colorResIds=null;
    public static String tag = "n";

    public ColorImageAdapter(){}
    public ColorImageAdapter(Context context,int [] colorResIds){
        appContext = context;
        this.colorResIds = colorResIds;
    }
    @Override
    public int getCount() {
        // Requires the two-argument constructor; with the empty one the array is null and this
        // throws.
        return colorResIds.length;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.text_functionality_adapter_color_text,parent,false);

        ImageView colorView = view.findViewById(R.id.img_color1);
        // Every position, 0 included, uses its entry directly, so the array must hold drawable
        // resource ids, not colour values.
        colorView.setImageResource(colorResIds[position]);
        return view;
    }
}
