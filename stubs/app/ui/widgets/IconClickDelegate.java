// Stands in for the Material text-field delegate whose icon click NavClickListener case 0 forwards.
package app.ui.widgets;

public interface IconClickDelegate {
    void onIconClicked();
}
