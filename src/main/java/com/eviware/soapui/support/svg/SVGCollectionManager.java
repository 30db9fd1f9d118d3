package com.eviware.soapui.support.svg;

import java.awt.image.*;
import java.util.*;

import javax.swing.*;

// The .svg art is missing: every icon is a blank 16x16 placeholder.
public class SVGCollectionManager {
    private static final Map<String, Icon> icons = new HashMap<>();

    public static Icon getOrCreateImage(String path, SVGIconState state) {
        return icons.computeIfAbsent(path + "@" + state, key -> new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
    }
}
