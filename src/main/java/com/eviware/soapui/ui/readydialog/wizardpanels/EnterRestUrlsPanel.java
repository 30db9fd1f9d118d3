/*
 * A wizard step where the user types one URL per line, optionally preceded by an HTTP method. The
 * step is ready only while the text has non-blank content, and proceed splits the text into
 * parallel Methods and URLs lists in the wizard context.
 */
package com.eviware.soapui.ui.readydialog.wizardpanels;

import com.eviware.soapui.support.*;
import com.welvitro.ready.ui.*;

import java.awt.*;
import java.util.*;
import java.util.List;

import javax.swing.*;
import javax.swing.text.*;

public class EnterRestUrlsPanel extends WizardStepPanel {
    private final JTextArea urlsArea = new JTextArea(10, 50);

    public EnterRestUrlsPanel() {
        urlsArea.getDocument().addDocumentListener(new DocumentListenerAdapter() {
            @Override
            public void update(Document document) {
                // Fires on every edit, so the ready state follows the text as it is typed.
                setReadyToProceed(StringUtils.hasContent(urlsArea.getText()));
            }
        });
        doBuild();
    }

    @Override
    public String getStepName() {
        return "URLs, one a line, after the method if not GET";
    }

    @Override
    protected Component build() {
        return new JScrollPane(urlsArea);
    }

    @Override
    public boolean proceed() {
        List<String> urls = new ArrayList<>();
        List<String> methods = new ArrayList<>();
        // Trimming first and splitting on a newline with surrounding whitespace drops leading and
        // trailing blank lines, blank lines between entries and indentation, and handles CRLF line
        // endings.
        for (String line : urlsArea.getText().trim().split("\\s*\n\\s*")) {
            // Splitting on the first whitespace run gives at most two parts: "post /orders" yields
            // method POST and URL "/orders", while a lone "/orders" yields GET.
            String[] parts = line.split("\\s+", 2);
            methods.add(parts.length == 2 ? parts[0].toUpperCase() : "GET");
            urls.add(parts[parts.length - 1]);
        }
        // Both lists hold one entry per line at matching indexes.
        getContext().put("URLs", urls);
        getContext().put("Methods", methods);
        return true;
    }
}
