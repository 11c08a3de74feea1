// Stand-in for Minecraft 1.20.1's FriendlyByteBuf.
package net.minecraft.network;
import java.io.ByteArrayOutputStream;
import java.util.UUID;
public class FriendlyByteBuf {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream(); private int reader;
  public FriendlyByteBuf writeByte(int v) { out.write(v); return this; }
  // Writes only append, so the copy is refreshed only when a read passes its end.
  private byte[] read = new byte[0];
  public byte readByte() { if (reader >= read.length) read = out.toByteArray(); return read[reader++]; }
  public short readUnsignedByte() { return (short) (readByte() & 0xFF); }
  public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
  public boolean readBoolean() { return readByte() != 0; }
  public FriendlyByteBuf writeLong(long v) { for (int s = 56; s >= 0; s -= 8) writeByte((int) (v >>> s)); return this; }
  public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = v << 8 | readUnsignedByte(); return v; }
  public FriendlyByteBuf m_130077_(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
  public UUID m_130259_() { return new UUID(readLong(), readLong()); }
}
