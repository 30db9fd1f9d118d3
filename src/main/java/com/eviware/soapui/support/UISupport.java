/*
 * Static helpers for dialogs and small Swing widgets. Every dialog helper checks
 * GraphicsEnvironment.isHeadless() on each call and otherwise uses JOptionPane with no parent
 * window. The widget helpers build toolbars, toolbar buttons that take their rollover and disabled
 * icons from action values, and labels that open a link in the desktop browser.
 */
package com.eviware.soapui.support;

import com.eviware.soapui.model.*;
import com.eviware.soapui.support.components.*;
import com.welvitro.ready.ui.*;

import java.awt.*;
import java.awt.event.*;
import java.net.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

// Headless: messages print, questions answer yes, choices take the first value.
public class UISupport {
    private static final String HELP_ROOT = "https://help.example/docs";

    public static void showErrorMessage(String message) {
        showMessage(message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfoMessage(String message) {
        showMessage(message, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    private static void showMessage(String message, String title, int type) {
        if (GraphicsEnvironment.isHeadless()) {
            // Printed to standard output as "Title: message", for example "Error: Select a test
            // case first".
            System.out.println(title + ": " + message);
        } else {
            JOptionPane.showMessageDialog(null, message, title, type);
        }
    }

    public static boolean confirm(String question, String title) {
        // Headless mode returns before any dialog is built; otherwise only an explicit Yes returns
        // true, so No or closing the dialog gives false.
        return GraphicsEnvironment.isHeadless()
                || JOptionPane.showConfirmDialog(null, question, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    @SuppressWarnings("unchecked")
    public static <T> T prompt(String question, String title, List<T> values) {
        if (GraphicsEnvironment.isHeadless()) {
            // An empty list throws IndexOutOfBoundsException, both here and for the dialog's
            // initial selection below.
            return values.get(0);
        }
        // Returns null when the user cancels; otherwise the dialog returns one of the given
        // values, which is why the unchecked cast holds.
        return (T) JOptionPane.showInputDialog(null, question, title, JOptionPane.QUESTION_MESSAGE, null, values.toArray(), values.get(0));
    }

    public static void showDialog(JDialog dialog) {
        // pack sizes the dialog to its content before it shows; for a modal dialog setVisible
        // blocks until it closes.
        dialog.pack();
        dialog.setVisible(true);
    }

    public static void selectAndShow(ModelItem modelItem) {
        // Does nothing if no main window has been created yet.
        MainWindow.selectInNavigator(modelItem);
    }

    public static JXToolBar createToolbar() {
        return new JXToolBar();
    }

    public static JButton createToolbarButton(Action action) {
        JButton button = new JButton(action);
        // Both keys are filled by SVGIconUtils.setStateImagesToAction; an action without them
        // gives null, and the button then has no separate rollover or disabled icon.
        button.setRolloverIcon((Icon) action.getValue("rolloverIcon"));
        button.setDisabledIcon((Icon) action.getValue("disabledIcon"));
        return button;
    }

    public static JLabel createLabelLink(String url, String text) {
        // The empty href only makes the text look like a link; the click listener below does the
        // navigation.
        JLabel label = new JLabel("<html><a href=\"\">" + text + "</a></html>");
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                try {
                    // A URL starting with "/" is appended to HELP_ROOT, so "/reports" becomes
                    // HELP_ROOT + "/reports", while any other URL is used as given; any failure,
                    // such as a malformed URL or no desktop browse support, is shown as an error
                    // message.
                    Desktop.getDesktop().browse(URI.create(url.startsWith("/") ? HELP_ROOT + url : url));
                } catch (Exception ex) {
                    showErrorMessage(ex.toString());
                }
            }
        });
        return label;
    }

    public static JPanel createPanelWithLearnAboutLink(JPanel panel, JLabel learnAboutLink) {
        // The panel fills the center and the link sits beneath it.
        JPanel result = new JPanel(new BorderLayout());
        result.add(panel, BorderLayout.CENTER);
        result.add(learnAboutLink, BorderLayout.SOUTH);
        return result;
    }
}
