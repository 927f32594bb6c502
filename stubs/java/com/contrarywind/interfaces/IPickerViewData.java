// Stand-in for Android-PickerView's wheel item interface (not served by any registry).
package com.contrarywind.interfaces;

/** An entry of a picker wheel: the text the wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
