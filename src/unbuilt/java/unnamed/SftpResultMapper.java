package unnamed;

import java.net.URLEncoder;
import java.util.List;

/**
 * Maps one input value to a result, with opCode choosing the mapping. The SFTP cases turn a reply
 * packet into SftpSuccess, SftpFailure or a parsed status error, depending on the packet type.
 */
public final class SftpResultMapper implements ResultCallback3 {
   public final byte opCode;

   // Always selects the READ response mapping
   public SftpResultMapper(SftpResultMapper other) {
      this.opCode = 14;
   }

   /**
    * Any opCode outside 0 to 28 falls to the default branch, which expects a String name.
    */
   public SftpResultMapper(byte opCode) {
      this.opCode = opCode;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         String text;
         switch (this.opCode) {
            case 6: {
               SftpPacket packet = (SftpPacket)value;
               packet.getClass();
               Object result;
               // Type 101 is an SFTP STATUS reply: OK becomes success and any other code becomes
               // the parsed error. Every other reply type is also taken as success.
               if (packet.type == 101) {
                  HelperHub codec = SftpClient3.packetCodec;
                  if (HelperHub.parseStatusCode(packet.payload()) == SftpStatus.OK) {
                     result = new SftpSuccess(UnitHolder.INSTANCE);
                  } else {
                     result = HelperHub.parseStatusResponse(packet.payload());
                  }
               } else {
                  result = new SftpSuccess(UnitHolder.INSTANCE);
               }

               return result;
            }
            case 7: {
               SftpPacket packet = (SftpPacket)value;
               packet.getClass();
               int type = packet.type;
               // A STATUS reply is parsed as an error. A 102 (HANDLE) reply yields the handle
               // string, and any other type becomes a failure that names the type.
               if (type != 101) {
                  Object result;
                  if (type != 102) {
                     result = new SftpFailure(HashUtils.concat("Unexpected response type ", type, " for OPENDIR"));
                  } else {
                     result = new SftpSuccess(new ByteArrayKey2(MathUtils.readString("SFTP string", packet.payload())));
                  }

                  return result;
               } else {
                  HelperHub codec = SftpClient3.packetCodec;
                  return HelperHub.parseStatusResponse(packet.payload());
               }
            }
            case 8: {
               SftpPacket packet = (SftpPacket)value;
               packet.getClass();
               int type = packet.type;
               if (type != 101) {
                  Object result;
                  // 105 is ATTRS, which is decoded into file attributes.
                  if (type != 105) {
                     result = new SftpFailure(HashUtils.concat("Unexpected response type ", type, " for STAT"));
                  } else {
                     result = new SftpSuccess(AppUtils2.readFileAttributes(packet.payload()));
                  }

                  return result;
               } else {
                  HelperHub codec = SftpClient3.packetCodec;
                  return HelperHub.parseStatusResponse(packet.payload());
               }
            }
            case 9: {
               SftpPacket packet = (SftpPacket)value;
               packet.getClass();
               Object result;
               if (packet.type == 101) {
                  HelperHub codec = SftpClient3.packetCodec;
                  if (HelperHub.parseStatusCode(packet.payload()) == SftpStatus.OK) {
                     result = new SftpSuccess(UnitHolder.INSTANCE);
                  } else {
                     result = HelperHub.parseStatusResponse(packet.payload());
                  }
               } else {
                  result = new SftpSuccess(UnitHolder.INSTANCE);
               }

               return result;
            }
            case 10: {
               SftpPacket packet = (SftpPacket)value;
               packet.getClass();
               int type = packet.type;
               if (type != 101) {
                  Object result;
                  if (type != 102) {
                     result = new SftpFailure(HashUtils.concat("Unexpected response type ", type, " for OPEN"));
                  } else {
                     result = new SftpSuccess(new ByteArrayKey2(MathUtils.readString("SFTP string", packet.payload())));
                  }

                  return result;
               } else {
                  HelperHub codec = SftpClient3.packetCodec;
                  return HelperHub.parseStatusResponse(packet.payload());
               }
            }
            case 11: {
               SftpPacket packet = (SftpPacket)value;
               HelperHub codec = SftpClient3.packetCodec;
               packet.getClass();
               int type = packet.type;
               Object result;
               if (type != 101) {
                  // 104 is NAME, whose payload is parsed into directory entries.
                  if (type != 104) {
                     result = new SftpFailure(HashUtils.concat("Unexpected response type ", type, " for READDIR"));
                  } else {
                     result = new SftpSuccess(HelperHub.parseNameEntries(packet.payload()));
                  }
               } else if (HelperHub.parseStatusCode(packet.payload()) == SftpStatus.EOF) {
                  result = new SftpSuccess(null);
               } else {
                  result = HelperHub.parseStatusResponse(packet.payload());
               }

               return result;
            }
            case 13: {
               SftpPacket packet = (SftpPacket)value;
               HelperHub codec = SftpClient3.packetCodec;
               packet.getClass();
               int type = packet.type;
               Object result;
               if (type != 101) {
                  if (type != 104) {
                     result = new SftpFailure(HashUtils.concat("Unexpected response type ", type, " for REALPATH"));
                  } else {
                     // Only the first NAME entry is used. An empty list becomes a failure rather
                     // than a null path.
                     SftpDirectoryEntry entry = (SftpDirectoryEntry)CollectionUtils.firstOrNull(HelperHub.parseNameEntries(packet.payload()));
                     if (entry != null) {
                        text = entry.filename;
                     } else {
                        text = null;
                     }

                     if (text != null) {
                        result = new SftpSuccess(text);
                     } else {
                        result = new SftpFailure("REALPATH returned empty NAME");
                     }
                  }
               } else {
                  result = HelperHub.parseStatusResponse(packet.payload());
               }

               return result;
            }
            case 14: {
               SftpPacket packet = (SftpPacket)value;
               packet.getClass();
               int type = packet.type;
               if (type != 101) {
                  Object result;
                  // 103 is DATA: a 32-bit length followed by that many bytes.
                  if (type != 103) {
                     result = new SftpFailure(HashUtils.concat("Unexpected response type ", type, " for READ"));
                  } else {
                     BinaryBuffer reader = new BinaryBuffer(packet.payload());

                     byte[] data;
                     try {
                        long length = reader.readUnsignedInt();
                        // The declared length must fit in the remaining bytes
                        if (length > reader.size() - reader.buffer.position()) {
                           throw new InsufficientDataException(Long.valueOf(length), reader, "/seq/0", (byte)0);
                        }
                        data = reader.readBytes(length);
                     } catch (RuntimeException e) {
                        text = e.getMessage();
                        String message;
                        if (text != null) {
                           message = text;
                        } else {
                           message = "Malformed SFTP DATA";
                        }

                        throw new SftpDataException(message);
                     }

                     result = new SftpSuccess(data);
                  }

                  return result;
               } else {
                  HelperHub codec = SftpClient3.packetCodec;
                  SftpStatus eof = SftpStatus.EOF;
                  Object result;
                  // EOF means the read started past the end of the file. It maps to success with
                  // null data, which is distinct from an empty array.
                  if (HelperHub.parseStatusCode(packet.payload()) == eof) {
                     result = new SftpSuccess(null);
                  } else {
                     result = HelperHub.parseStatusResponse(packet.payload());
                  }

                  return result;
               }
            }
            case 15: {
               ByteSource source = (ByteSource)value;
               source.getClass();
               // Closes the source's buffer with an IoError cause rather than closing it normally.
               source.buffer.close(new IoError(new WriterClosedException("SFTP writer closed")));
               return UnitHolder.INSTANCE;
            }
            case 20: {
               MirrorSource source = (MirrorSource)value;
               List entries = SftpViewModel.entries;
               source.getClass();
               // The cast throws ClassCastException unless the source is a MatchResultWrapper.
               return ((MatchResultWrapper)source).getValue();
            }
            case 21: {
               MirrorSource source = (MirrorSource)value;
               List entries = SftpViewModel.entries;
               source.getClass();
               return ((MatchResultWrapper)source).getValue();
            }
            case 22: {
               String raw = (String)value;
               List entries = SftpViewModel.entries;
               raw.getClass();
               // Same encoding as the case above.
               text = URLEncoder.encode(raw, "UTF-8");
               text.getClass();
               return HexParser.replace(text, "+", "%20");
            }
            default: {
               String name = (String)value;
               name.getClass();
               // Builds a FileEntry from the name alone, with zero numbers, false flags and empty
               // strings.
               return new FileEntry(name, 0L, 0L, false, false, "", "", "");
            }
         }
      } catch (Throwable thrown) {
         // Every exception, checked or not, propagates unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from URLEncoder) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
