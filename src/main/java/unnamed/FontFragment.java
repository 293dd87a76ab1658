/*
 * Shows the font list built from TextOptions.fontPaths and, on a tap, loads the matching font file
 * from assets and hands the Typeface to the host activity through FontsInterface. The list is
 * built in onCreateView, and its click listener is attached in onActivityCreated, which runs
 * afterwards. Row positions 0 to 26 each map to one asset file, card_shop1 to card_shop27, and
 * taps on any other position do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brasatec.R;
import com.brasatec.Text.FontsInterface;

public class FontFragment extends Fragment{
    ListView fontList;
    /**
     * Last typeface chosen from the list; each matching tap replaces it.
     */
    Typeface selectedTypeface;
    FontsInterface fontsListener;
    @Override
    public void onAttach(Context context) {
        // The host activity must implement FontsInterface, or this cast throws ClassCastException
        // on attach.
        fontsListener = (FontsInterface) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.text_functionality_font_fragment_layout,container,false);
        fontList = view.findViewById(R.id.list_view_text1);
        // Rows are drawn from TextOptions.fontPaths, but the click handler picks files by position
        // alone, so that array's order must follow the card_shop numbering for a row's preview and
        // the chosen font to agree.
        FontAdapter fontAdapter = new FontAdapter(getContext(),TextOptions.fontPaths);
        fontList.setAdapter(fontAdapter);

                return view;
    }

    // Hooks up font selection once the list exists.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position n selects card_shopN with N = n + 1, e.g. a tap on row 9 loads
                // card_shop10.TTF. The branches are separate ifs, but a position equals one value,
                // so at most one runs. Names are looked up exactly as written, so extensions such
                // as .otf, .ttf and .TTF must match the stored files; a missing file makes
                // createFromAsset throw.
                if(position==0){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop1.otf");
                    // The host receives a new Typeface object on each tap, even when the same row
                    // is tapped again.
                    fontsListener.setTypeface(selectedTypeface);

                }
                if(position==1){
                    // One of the upper-case .TTF names, along with positions 9, 13 and 15.
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop2.TTF");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==2){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop3.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==3){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop4.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==4){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop5.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==5){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop6.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==6){
                    // An .otf file, as are positions 0, 7, 11 and 16 to 19; the remaining rows use
                    // .ttf or .TTF.
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop7.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==7){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop8.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==8){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop9.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==9){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop10.TTF");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==10){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop11.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==11){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop12.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==12){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop13.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==13){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop14.TTF");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==14){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop15.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==15){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop16.TTF");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==16){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop17.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==17){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop18.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==18){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop19.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==19){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop20.otf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==20){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop21.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==21){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop22.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==22){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop23.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==23){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop24.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==24){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop25.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                if(position==25){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop26.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }
                // Position 26 is the last handled row; tapping any row beyond it leaves the
                // current typeface unchanged and the host is not called.
                if(position==26){
                    selectedTypeface = Typeface.createFromAsset(getActivity().getAssets(),"card_shop27.ttf");
                    fontsListener.setTypeface(selectedTypeface);
                }

            }
        });
    }
}
