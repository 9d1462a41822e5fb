/*
 * Turns stored picture bytes into an AWT image.
 */
package com.branerix.igf.core.util;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Pictures stored as bytes (company logos). */
public final class ImageUtil {

	private ImageUtil() {
	}

	public static Image loadAwtImage(byte[] bytes) throws IOException {
		Image image = ImageIO.read(new ByteArrayInputStream(bytes));
		// ImageIO.read returns null rather than throwing when no reader knows the format, so this
		// turns that case into an IOException.
		if (image == null) {
			throw new IOException("Unknown picture format");
		}
		return image;
	}
}
