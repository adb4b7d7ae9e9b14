package com.valvolia;

import android.graphics.ImageDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's image decoder cannot read a file descriptor, which MediaStore's insertImage of a
 * file (Share) needs. This decodes the file from its bytes instead, as a phone would.
 */
@Implements(className = "android.graphics.ImageDecoder$FileSource")
public class FileImageDecoderShadow {
	/**
	 * This is the framework's FileSource instance being shadowed.
	 */
	@RealObject
	Object source;

	@Implementation
	protected ImageDecoder createImageDecoder(boolean preferAnimation) throws IOException {
		// Its private mFile field is read by reflection, and the whole file is loaded into memory.
		File file = ReflectionHelpers.getField(source, "mFile");
		ImageDecoder.Source bytes = ImageDecoder.createSource(ByteBuffer.wrap(Files.readAllBytes(file.toPath())));
		// The byte-buffer source's createImageDecoder is not public, so it is called reflectively
		// with the same flag.
		return ReflectionHelpers.callInstanceMethod(bytes, "createImageDecoder",
				ClassParameter.from(boolean.class, preferAnimation));
	}
}
