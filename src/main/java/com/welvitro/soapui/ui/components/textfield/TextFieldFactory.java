/*
 * Creates a HintTextField showing the hint, with no hover borders set.
 */
package com.welvitro.soapui.ui.components.textfield;

import com.welvitro.soapui.ui.components.textfield.hinttextfield.*;

public class TextFieldFactory {
    public static HintTextField createHintTextField(String hint) {
        return new HintTextField(hint);
    }
}
