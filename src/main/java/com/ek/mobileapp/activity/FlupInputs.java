package com.ek.mobileapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The shapes that the hypertension and diabetes forms' listeners share: the comma-led list of ticked
 * labels, the exclusive "no symptoms" box, and the label of a group's checked button.
 */
final class FlupInputs {

	private FlupInputs() {
	}

	/** The label without whitespace, e.g. " a b " gives "ab". */
	static String label(CompoundButton button) {
		return button.getText().toString().replaceAll("\\s*", "");
	}

	/** Checking B turns ",A" into ",A,B" (once only); unchecking it turns ",A,B" back into ",A". */
	static String toggle(String list, CompoundButton box, boolean isChecked) {
		String item = "," + label(box);
		if (isChecked)
			return list.contains(item) ? list : list + item;
		return list.replace(item, "");
	}

	/** While the exclusive box is checked the others are unticked and disabled; unchecking it enables them again. */
	static void lockOthers(boolean isChecked, CheckBox... others) {
		for (CheckBox other : others) {
			if (isChecked)
				other.setChecked(false);
			other.setEnabled(!isChecked);
		}
	}

	/** The checked button's label, the button looked up in the section layout that holds the group. */
	static String checkedLabel(View sectionLayout, RadioGroup group) {
		return label((RadioButton) sectionLayout.findViewById(group.getCheckedRadioButtonId()));
	}
}
