package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag the touched view with a finger.
 */
public class ImageTouchListener implements View.OnTouchListener {
    // Offset from the finger to the view's top-left corner, taken when the finger goes down.
    float offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
        }
        return true;
    }
}
