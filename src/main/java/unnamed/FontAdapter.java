/*
 * Lists font files from a path array, drawing each row's sample text in the typeface loaded from
 * the asset at that path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brasatec.R;

public class FontAdapter extends BaseAdapter{
    Context appContext = null;
    String[] fontPaths =null;
    public static String tag = "n";

    public FontAdapter(){}
    public FontAdapter(Context context,String [] fontPaths){
        appContext = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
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
        View view = LayoutInflater.from(appContext).inflate(R.layout.text_functionality_adapter_font_text,parent,false);

        TextView fontText = view.findViewById(R.id.font_text1);
        fontText.setText(fontPaths[position]);
        // createFromAsset runs for the row's path on every getView call; a path with no matching
        // asset makes it throw.
        Typeface tf = Typeface.createFromAsset(appContext.getAssets(),fontPaths[position]);
        fontText.setTypeface(tf);
        // Replaces the path text set above, so every row shows the same sample word, each in its
        // own font.
        fontText.setText("Hello");


        return view;
    }
}
