// Replacement for the B4A ByteConverter library: this app only creates one and calls none of its
// members.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
