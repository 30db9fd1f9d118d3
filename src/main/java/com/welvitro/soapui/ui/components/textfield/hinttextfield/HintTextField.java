/*
 * Text field showing a SwingX prompt while empty, which swaps between two borders, set through the
 * generated setters, as the mouse enters and leaves. Both start null, so hovering before they are
 * set applies a null border.
 */
package com.welvitro.soapui.ui.components.textfield.hinttextfield;

import java.awt.event.*;

import javax.swing.*;
import javax.swing.border.*;

import org.jdesktop.swingx.prompt.*;

import lombok.*;

@Setter
public class HintTextField extends JTextField {
    private Border defaultBorder;
    private Border hoverBorder;

    public HintTextField(String hintText) {
        setHintText(hintText);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setBorder(hoverBorder);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setBorder(defaultBorder);
            }
        });
    }

    public void setHintText(String hintText) {
        PromptSupport.setPrompt(hintText, this);
    }
}
