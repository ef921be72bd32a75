/*
 * Draws every picture in memory with Java 2D and saves it with ImageIO. solid, button and title
 * build the images, and the latter two share write for centred white text. main writes the level
 * pictures and boards first. It then packs the named regions onto one 2048x2048 page, building the
 * matching atlas text as it goes. Next it copies the two font files out of the libGDX jar. The
 * atlas text is written last, and main checks for that file first, so only a run that got through
 * every step is skipped the next time.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipFile;
import javax.imageio.ImageIO;

/**
 * Makes the game's placeholder art in the assets folder, one solid shape each: the level pictures
 * (640x960, one colour per level) with their thumbnails, the boards and the texture atlas; copies
 * libGDX's own arial-15 bitmap font as the button font and Debian's DejaVu Sans as the TrueType
 * font. Run by the build before aapt:
 * java tools/MakeAssets.java ASSETS_DIR GDX_JAR
 */
public class MakeAssets {
	static Color level(int i) {
		// The hue steps by 0.618034 and wraps at 1, so neighbouring levels land far apart: level 1
		// gets a hue of 0.618, level 2 gets 0.236 and level 3 gets 0.854.
		return Color.getHSBColor((float) ((i * 0.618034) % 1), 0.55f, 0.85f);
	}

	static BufferedImage solid(int w, int h, int rgb) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, w, h);
		g.dispose();
		return image;
	}

	/** Two frames stacked, up above and down below, each with its word in white. */
	static BufferedImage button(int w, int h, int up, int down, String word) {
		// The image is twice the frame height so that both frames fit in one picture, one above
		// the other.
		BufferedImage image = new BufferedImage(w, h * 2, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		int[] fill = { up, down };
		for (int f = 0; f < 2; f++) {
			// The brighter colour fills the whole frame first. The plain colour is then drawn 5
			// pixels in from each edge, which leaves a light 5-pixel border.
			g.setColor(new Color(fill[f]).brighter());
			g.fillRect(0, f * h, w, h);
			g.setColor(new Color(fill[f]));
			g.fillRect(5, f * h + 5, w - 10, h - 10);
			// A null word gives a button with no text, as used for the plain "button" region.
			if (word != null)
				write(g, word, 0, f * h, w, h);
		}
		g.dispose();
		return image;
	}

	static BufferedImage title(int w, int h, String word) {
		BufferedImage image = solid(w, h, 0x3d1f5c);
		write(image.createGraphics(), word, 0, 0, w, h);
		return image;
	}

	static void write(Graphics2D g, String word, int x, int y, int w, int h) {
		// The font size is a third of the frame height; for example, a 100-high title gets a
		// 33-point font.
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h / 3));
		g.setColor(Color.WHITE);
		int tw = g.getFontMetrics().stringWidth(word);
		// The text is centred across the frame by its measured width. The baseline sits a third of
		// the ascent below the middle, which roughly centres capital letters vertically.
		g.drawString(word, x + (w - tw) / 2, y + h / 2 + g.getFontMetrics().getAscent() / 3);
	}

	public static void main(String[] args) throws Exception {
		File out = new File(args[0]);
		File atlas = new File(out, "data/sexypack.atlas");
		// An existing atlas means an earlier run finished, so nothing is made again.
		if (atlas.exists())
			return;
		new File(out, "data/common").mkdirs();
		new File(out, "fn").mkdirs();
		new File(out, "font").mkdirs();
		// The font is copied from a fixed system path, so Files.copy throws if DejaVu Sans is not
		// installed there.
		Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(),
				new File(out, "font/uvn_van.ttf").toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The 166 levels are saved as 0.jpg to 165.jpg, each filled with that level's colour.
		for (int i = 0; i < 166; i++)
			ImageIO.write(solid(640, 960, level(i).getRGB()), "jpg", new File(out, "data/common/" + i + ".jpg"));
		ImageIO.write(solid(64, 64, 0x2c3e66), "png", new File(out, "data/common/board.png"));
		ImageIO.write(solid(64, 64, 0x1f5f5b), "png", new File(out, "data/common/board1.png"));

		// LinkedHashMap keeps insertion order, so regions are packed, and listed in the atlas, in
		// the order they are put here.
		Map<String, BufferedImage> regions = new LinkedHashMap<String, BufferedImage>();
		regions.put("black", solid(16, 16, 0x000000));
		regions.put("white", solid(16, 16, 0xffffff));
		regions.put("mode", title(300, 100, "Mode"));
		regions.put("titlemenu", title(300, 100, "Menu"));
		regions.put("quit", title(390, 120, "Quit"));
		regions.put("bg_lock", solid(103, 150, 0x404040));
		regions.put("selected", solid(64, 64, 0xffd800));
		regions.put("button", button(64, 64, 0x1f4e9c, 0x163766, null));
		regions.put("buttonclose_ads", button(64, 64, 0x1f4e9c, 0x163766, "Close"));
		regions.put("back", button(96, 96, 0x1f4e9c, 0x163766, "Prev"));
		regions.put("next", button(96, 96, 0x1f4e9c, 0x163766, "Next"));
		regions.put("heart", button(64, 64, 0xc0392b, 0x7b241c, "Menu"));
		// Each level's thumbnail is keyed by its number and uses the same colour as its full
		// picture.
		for (int i = 0; i < 166; i++)
			regions.put(Integer.toString(i), solid(103, 150, level(i).getRGB()));

		BufferedImage page = new BufferedImage(2048, 2048, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = page.createGraphics();
		// The page header names the image file that main writes below, and gives its pixel format,
		// filtering and wrapping.
		StringBuilder text = new StringBuilder("\nsexypack.png\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
		int x = 0, y = 0, rowHeight = 0;
		for (Map.Entry<String, BufferedImage> e : regions.entrySet()) {
			int w = e.getValue().getWidth(), h = e.getValue().getHeight();
			// A region that would pass the right edge starts a new row, below the tallest region
			// of the last row plus a 2-pixel gap. For example, the first row ends after four
			// thumbnails, at x 2017. A fifth would reach 2120, so it wraps to y 194, because the
			// Prev and Next buttons are 192 high.
			if (x + w > 2048) {
				x = 0;
				y += rowHeight + 2;
				rowHeight = 0;
			}
			g.drawImage(e.getValue(), x, y, null);
			// orig equals size and offset is 0 because nothing is trimmed, and index -1 marks a
			// region with no frame number.
			text.append(e.getKey()).append("\n  rotate: false\n  xy: ").append(x).append(", ").append(y)
					.append("\n  size: ").append(w).append(", ").append(h).append("\n  orig: ").append(w)
					.append(", ").append(h).append("\n  offset: 0, 0\n  index: -1\n");
			// Regions are set 2 pixels apart both across and down.
			x += w + 2;
			rowHeight = Math.max(rowHeight, h);
		}
		g.dispose();
		ImageIO.write(page, "png", new File(out, "data/sexypack.png"));

		// The second argument is opened as a zip, and the libGDX arial-15 font and its page image
		// are read from com/badlogic/gdx/utils. The .fnt file is renamed, but the page image keeps
		// its own name next to it.
		try (ZipFile gdx = new ZipFile(args[1])) {
			for (String[] copy : new String[][] { { "arial-15.fnt", "fn/font_button.fnt" }, { "arial-15.png", "fn/arial-15.png" } }) {
				try (InputStream in = gdx.getInputStream(gdx.getEntry("com/badlogic/gdx/utils/" + copy[0]))) {
					Files.copy(in, new File(out, copy[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		// Writing the atlas last makes it the mark that main checks for at the start. If a run is
		// cut short, no atlas is left, so the next run redoes everything, and REPLACE_EXISTING
		// lets the copies overwrite what is already there.
		Files.write(atlas.toPath(), text.toString().getBytes("UTF-8"));
	}
}
