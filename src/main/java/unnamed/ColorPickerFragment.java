/*
 * Shows the colour grid built from TextOptions.colors and reports taps to the host activity
 * through FontsInterface. The grid and its adapter are created in onCreateView, and the click
 * listener is attached in onActivityCreated, which the fragment lifecycle runs afterwards, so
 * colorGrid is already set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brasatec.R;
import com.brasatec.Text.FontsInterface;

public class ColorPickerFragment extends Fragment {
    int colorCode = -235;
    GridView colorGrid;
    ColorAdapter colorAdapter;
    FontsInterface fontsListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement FontsInterface, or this cast throws ClassCastException
        // on attach.
        fontsListener = (FontsInterface) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_functionality_colors_fragment_layout,container,false);
        colorGrid = view.findViewById(R.id.gridview_color1);
        colorAdapter = new ColorAdapter(getContext(),TextOptions.colors);
        colorGrid.setAdapter(colorAdapter);
        return view;
    }

    // Hooks up colour selection once the grid exists.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the grid position rather than the colour int: 0 for the image cell, n for
                // the cell painted with TextOptions.colors[n].
                fontsListener.setColorcode(position);
            }
        });
    }
}
