// Stand-in for Minecraft's net.minecraft.client.gui.Font (host stub: only what gunscraft calls).
package net.minecraft.client.gui;

// Stand-in: no glyph atlas. Widths are the advances of vanilla's default (ascii) font: 6 for most glyphs, less for the
// narrow ones listed below.
public class Font {
    // width
    public int m_92895_(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += advance(text.charAt(i));
        }
        return width;
    }

    private static int advance(char c) {
        if ("!',.:;i|".indexOf(c) >= 0) {
            return 2;
        }
        if ("l`".indexOf(c) >= 0) {
            return 3;
        }
        if (" It[]()\"*{}".indexOf(c) >= 0) {
            return 4;
        }
        if ("<>fk".indexOf(c) >= 0) {
            return 5;
        }
        if (c == '@' || c == '~') {
            return 7;
        }
        return 6;
    }
}
