// Replacement for the B4A RandomAccessFile library's members that this app calls.
//
// ReadEncryptedObject reads this replacement's own format, not B4A's:
//   4 bytes   big-endian length N of what follows
//   16 bytes  AES initialisation vector
//   N-16      the text in UTF-8, encrypted with AES/CBC/PKCS5Padding under a 128-bit key:
//             the first 16 bytes of the SHA-256 digest of the password in UTF-8.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	/**
	 * Returns the decrypted text as a String, unlike B4A, which returns the object
	 * WriteEncryptedObject stored.
	 */
	public Object ReadEncryptedObject(String password, long position) throws Exception {
		file.seek(position);
		byte[] block = new byte[file.readInt()];
		file.readFully(block);
		CurrentPosition = position + 4 + block.length;
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(block, 0, 16));
		return new String(cipher.doFinal(block, 16, block.length - 16), StandardCharsets.UTF_8);
	}

	public void Close() throws IOException {
		file.close();
	}
}
