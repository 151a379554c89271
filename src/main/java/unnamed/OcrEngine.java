package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OnnxValue;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * Two-stage ONNX text reader. The detection model finds text boxes and the recognition model reads
 * each box. Recent results are cached by box position and a luma signature, so repeated frames can
 * skip recognition. close() clears that cache and closes both sessions and the options, but not
 * the environment.
 */
public final class OcrEngine implements AutoCloseable {
   public final OrtEnvironment environment;
   public final OrtSession.SessionOptions sessionOptions;
   public final OrtSession detectionSession;
   public final OrtSession recognitionSession;
   public final CharacterDictionary dictionary;
   public final String detectionInputName;
   public final String recognitionInputName;
   public final PathBuilder2 resultCache;

   public OcrEngine(OrtEnvironment environment, OrtSession.SessionOptions sessionOptions, OrtSession detectionSession, OrtSession recognitionSession, CharacterDictionary dictionary) {
      super();
      this.environment = environment;
      this.sessionOptions = sessionOptions;
      this.detectionSession = detectionSession;
      this.recognitionSession = recognitionSession;
      this.dictionary = dictionary;
      // Each model is fed one tensor, under its first input name. The getClass() calls fail with a
      // NullPointerException if that name is null.
      Object detectionName = CollectionUtils.first(this.detectionSession.getInputNames());
      detectionName.getClass();
      this.detectionInputName = (String)detectionName;
      Object recognitionName = CollectionUtils.first(this.recognitionSession.getInputNames());
      recognitionName.getClass();
      this.recognitionInputName = (String)recognitionName;
      this.resultCache = new PathBuilder2((byte)4);
   }

   /**
    * Returns line detections in source-bitmap pixels. Bitmaps under 4 px on either side, or with
    * no surviving box, return EmptyList.INSTANCE. A tensor creation or model run can throw OrtException.
    */
   public final List<OcrLineDetection> detectText(Bitmap bitmap) throws OrtException {
      int origW = bitmap.getWidth();
      int origH = bitmap.getHeight();
      if (origW < 4 || origH < 4) {
         return EmptyList.INSTANCE;
      } else {
         // ARGB_8888 is required so getPixels yields packed ARGB ints for the channel masks below.
         // A converted copy is recycled before returning.
         Bitmap working = bitmap.getConfig() != Bitmap.Config.ARGB_8888 ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
         int maxSize = Math.max(origW, origH);
         // The longest side is capped at 1280. For example, 2560x1440 gets scale 0.5, and 1000x600
         // keeps scale 1.0, giving sides 992 (31*32) and 608 (19*32); each side is at least 32.
         double scale = maxSize > 1280 ? (double)1280.0F / (double)maxSize : (double)1.0F;
         // Detection input sides are rounded to multiples of 32
         int safeW = Math.max(32, IconSourceD.roundToInt((double)origW * scale / (double)32.0F) * 32);
         int safeH = Math.max(32, IconSourceD.roundToInt((double)origH * scale / (double)32.0F) * 32);
         // Box coordinates are later mapped back through origW/safeW and origH/safeH, so scaling
         // here must stay in step with that.
         Bitmap detectionInput = safeW == origW && safeH == origH ? working : Bitmap.createScaledBitmap(working, safeW, safeH, true);
         int sizePixels = safeW * safeH;
         int[] pixels = new int[sizePixels];
         detectionInput.getPixels(pixels, 0, safeW, 0, 0, safeW, safeH);
         if (detectionInput != working && detectionInput != bitmap) {
            detectionInput.recycle();
         }

         // Planar layout, one plane of sizePixels floats per channel, 4 bytes each. The low byte
         // of each pixel fills plane 0 and the byte at bit 16 fills plane 2, each with its own
         // mean and std.
         FloatBuffer inputBuffer = ByteBuffer.allocateDirect(sizePixels * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

         for(int offset = 0; offset < sizePixels; ++offset) {
            int pixel = pixels[offset];
            int b = pixel & 255;
            int g = pixel >>> 8 & 255;
            int r = pixel >>> 16 & 255;
            inputBuffer.put(offset, (b / 255.0F - 0.485F) / 0.229F);
            inputBuffer.put(sizePixels + offset, (g / 255.0F - 0.456F) / 0.224F);
            inputBuffer.put(sizePixels * 2 + offset, (r / 255.0F - 0.406F) / 0.225F);
         }

         inputBuffer.rewind();
         // The first output must hold at least sizePixels floats; otherwise FloatBuffer.get throws
         // BufferUnderflowException.
         float[] probs = new float[sizePixels];
         OnnxTensor tensor = OnnxTensor.createTensor(this.environment, inputBuffer, new long[]{1L, 3L, (long)safeH, (long)safeW});

         try {
            // The result and the tensor are closed on both the normal and the throwing path, the
            // result first.
            OrtSession.Result result = this.detectionSession.run((Map)Collections.singletonMap(this.detectionInputName, tensor));

            try {
               OnnxValue output = result.get(0);
               output.getClass();
               ((OnnxTensor)output).getFloatBuffer().get(probs);
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  MailScreensKt.closeQuietly(result, error);
               }
            }

            MailScreensKt.closeQuietly(result, null);
         } catch (Throwable error) {
            try {
               throw error;
            } finally {
               MailScreensKt.closeQuietly(tensor, error);
            }
         }

         MailScreensKt.closeQuietly(tensor, null);
         // A pixel counts as text when its probability exceeds 0.3.
         boolean[] binary = new boolean[sizePixels];

         for(int i = 0; i < sizePixels; ++i) {
            binary[i] = probs[i] > 0.3F;
         }

         // Neighbours are read from binary, not dilatedBinary, so each set pixel grows by one step
         // and does not cascade along a row.
         boolean[] dilatedBinary = Arrays.copyOf(binary, binary.length);

         // A pixel is also set when its left, upper or upper-left neighbour is set
         for(int y = 1; y < safeH; ++y) {
            int rowBase = y * safeW;
            int prevRowBase = (y - 1) * safeW;

            for(int x = 1; x < safeW; ++x) {
               int base = rowBase + x;
               int above = prevRowBase + x;
               if (binary[above] || binary[base - 1] || binary[above - 1]) {
                  dilatedBinary[base] = true;
               }
            }
         }

         boolean[] visited = new boolean[sizePixels];
         // The queue needs at most sizePixels slots because a pixel is marked visited before it is
         // enqueued, so it enters at most once.
         int[] queue = new int[sizePixels];
         ArrayList components = new ArrayList();

         // Flood-fill each 8-connected region and keep its bounding box
         for(int row = 0; row < safeH; ++row) {
            int rowOffset = row * safeW;

            for(int col = 0; col < safeW; ++col) {
               int index = rowOffset + col;
               if (dilatedBinary[index] && !visited[index]) {
                  int head = 0;
                  int tail = 0;
                  queue[tail++] = index;
                  visited[index] = true;
                  int minX = col;
                  int maxX = col;
                  int minY = row;
                  int maxY = row;

                  // Breadth-first walk. The bounding box is widened as each pixel is dequeued.
                  for(; head < tail; ++head) {
                     int pos = queue[head];
                     int py = pos / safeW;
                     int px = pos - py * safeW;
                     if (px < minX) {
                        minX = px;
                     }

                     if (px > maxX) {
                        maxX = px;
                     }

                     if (py < minY) {
                        minY = py;
                     }

                     if (py > maxY) {
                        maxY = py;
                     }

                     // The 3x3 window is clamped to the image. The centre pixel is included but is
                     // already visited.
                     int minNy = Math.max(0, py - 1);
                     int maxNy = Math.min(safeH - 1, py + 1);
                     int minNx = Math.max(0, px - 1);
                     int maxNx = Math.min(safeW - 1, px + 1);
                     if (minNy <= maxNy) {
                        while(true) {
                           int rowBase = minNy * safeW;
                           int colStart = minNx;
                           if (minNx <= maxNx) {
                              while(true) {
                                 int next = rowBase + minNx;
                                 if (dilatedBinary[next] && !visited[next]) {
                                    visited[next] = true;
                                    queue[tail++] = next;
                                 }

                                 if (minNx == maxNx) {
                                    break;
                                 }

                                 ++minNx;
                              }
                           }

                           if (minNy == maxNy) {
                              break;
                           }

                           ++minNy;
                           minNx = colStart;
                        }
                     }
                  }

                  int width = maxX - minX;
                  int height = maxY - minY;
                  // Boxes whose max-min span is under 3 on either axis are dropped.
                  if (Math.min(width, height) >= 3) {
                     double scoreSum = (double)0.0F;
                     int pixelCount = 0;

                     // The score is the mean probability over the whole bounding box, including
                     // background pixels. Boxes scoring under 0.5 are dropped.
                     for(int scoreRow = minY; scoreRow <= maxY; ++scoreRow) {
                        int rowBase = scoreRow * safeW;

                        for(int scoreCol = minX; scoreCol <= maxX; ++scoreCol) {
                           scoreSum += (double)probs[rowBase + scoreCol];
                           ++pixelCount;
                        }
                     }

                     if (pixelCount != 0) {
                        double avgScore = scoreSum / (double)pixelCount;
                        if (!(avgScore < 0.5)) {
                           // Grow the box by area * 1.6 / perimeter before mapping back to the source size
                           double expand = (double)width * height * 1.6 / ((width + height) * 2.0);
                           // Example: width 100 and height 20 give expand 100*20*1.6/240 ≈ 13.3.
                           // Left and top are clamped to [0, size-1], right and bottom to [0,
                           // size], so the crop stays inside the bitmap. Boxes under 4 px on
                           // either side are dropped.
                           int x1 = MathUtils.clamp(IconSourceD.roundToInt(((double)minX - expand) * (double)origW / (double)safeW), 0, origW - 1);
                           int y1 = MathUtils.clamp(IconSourceD.roundToInt(((double)minY - expand) * (double)origH / (double)safeH), 0, origH - 1);
                           int x2 = MathUtils.clamp(IconSourceD.roundToInt(((double)maxX + expand) * (double)origW / (double)safeW), 0, origW);
                           int y2 = MathUtils.clamp(IconSourceD.roundToInt(((double)maxY + expand) * (double)origH / (double)safeH), 0, origH);
                           int bw = x2 - x1;
                           if (bw >= 4) {
                              int bh = y2 - y1;
                              if (bh >= 4) {
                                 components.add(new OcrBbox(x1, y1, bw, bh));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // No box survived, so only the working copy is released.
         if (components.isEmpty()) {
            if (working != bitmap) {
               working.recycle();
            }

            return EmptyList.INSTANCE;
         } else {
            ArrayList result = new ArrayList(components.size());

            for(Object item : components) {
               OcrBbox box = (OcrBbox)item;
               if (box.width >= 4 && box.height >= 4) {
                  working.getClass();
                  int bx = box.x;
                  int bw = Math.max(1, box.width);
                  int bh = Math.max(1, box.height);
                  int[] linePixels = new int[bw];
                  byte[] signature = new byte[96];
                  int signatureIndex = 0;

                  // Sample 6 rows x 16 columns of luma as the cache signature
                  for(int sampleRow = 0; sampleRow < 6; ++sampleRow) {
                     // Rows sit at the centre of 6 equal bands, e.g. bh 24 gives offsets 2, 6, 10,
                     // 14, 18, 22 from box.y.
                     int sampleY = MathUtils.clamp((sampleRow * 2 + 1) * bh / 12 + box.y, 0, working.getHeight() - 1);
                     int rowStart = MathUtils.clamp(bx, 0, working.getWidth() - 1);
                     // copyWidth is never more than bw, so it fits linePixels. On break, the
                     // remaining signature bytes stay 0.
                     int copyWidth = Math.min(bw, working.getWidth() - rowStart);
                     if (copyWidth <= 0) {
                        break;
                     }

                     working.getPixels(linePixels, 0, copyWidth, rowStart, sampleY, copyWidth, 1);

                     for(int samplesPerRow = 0; samplesPerRow < 16; ++samplesPerRow) {
                        // Columns sit at the centre of 16 bands, e.g. copyWidth 32 gives 1, 3,
                        // ..., 31.
                        int xOffset = MathUtils.clamp((samplesPerRow * 2 + 1) * copyWidth / 32, 0, copyWidth - 1);
                        int sample = linePixels[xOffset];
                        int blue = sample & 255;
                        int green = sample >>> 8 & 255;
                        int red = sample >>> 16 & 255;
                        // The weights sum to 256, so the shift by 8 keeps luma in 0..255.
                        signature[signatureIndex++] = (byte)(blue * 29 + green * 150 + red * 77 >>> 8);
                     }
                  }

                  Pair cached = null;
                  // Newest entries first; a near box with a similar signature reuses its text
                  synchronized(this.resultCache) {
                     entries:
                     for(int entryIndex = this.resultCache.entries.size() - 1; entryIndex >= 0; --entryIndex) {
                        Object candidate = this.resultCache.entries.get(entryIndex);
                        candidate.getClass();
                        CacheEntry entry = (CacheEntry)candidate;
                        // A match needs x and y within 4 and width and height within 6. More than
                        // 3 bytes differing by over 12 rejects the entry. An accepted entry also
                        // needs a total difference of at most 480 (96*5).
                        if (Math.abs(entry.bbox.x - box.x) <= 4 && Math.abs(entry.bbox.y - box.y) <= 4 && Math.abs(entry.bbox.width - box.width) <= 6 && Math.abs(entry.bbox.height - box.height) <= 6 && entry.bytes.length == 96) {
                           int sum = 0;
                           int outlierCount = 0;

                           for(int i = 0; i < entry.bytes.length; ++i) {
                              int delta = Math.abs((entry.bytes[i] & 255) - (signature[i] & 255));
                              sum += delta;
                              if (delta > 12) {
                                 ++outlierCount;
                                 if (outlierCount > 3) {
                                    continue entries;
                                 }
                              }
                           }

                           if (sum <= entry.bytes.length * 5) {
                              String cachedText = entry.text;
                              Float cachedScore = entry.score;
                              cached = new Pair(cachedText, cachedScore);
                              break;
                           }
                        }
                     }
                  }

                  if (cached == null) {
                     // The box lies inside working because of the clamping above; working has the
                     // source size.
                     Bitmap crop = Bitmap.createBitmap(working, box.x, box.y, box.width, box.height);
                     crop.getClass();
                     int targetHeight = 48;
                     // Height is fixed at 48 and width keeps the aspect ratio, at least 16. A
                     // 200x40 box becomes 240x48.
                     int targetWidth = Math.max(16, IconSourceD.roundToInt((double)box.width * (double)48.0F / (double)box.height));
                     Bitmap resized = crop.getWidth() == targetWidth && crop.getHeight() == 48 ? crop : Bitmap.createScaledBitmap(crop, targetWidth, 48, true);
                     resized.getClass();
                     if (resized != crop) {
                        crop.recycle();
                     }

                     int recognitionPixels = targetWidth * targetHeight;
                     int[] cropPixels = new int[recognitionPixels];
                     resized.getPixels(cropPixels, 0, targetWidth, 0, 0, targetWidth, targetHeight);
                     resized.recycle();
                     // Same planar layout as detection, but each channel maps 0..255 to -1..1.
                     FloatBuffer recBuffer = ByteBuffer.allocateDirect(targetWidth * 48 * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

                     for(int index = 0; index < recognitionPixels; ++index) {
                        int pixel = cropPixels[index];
                        int b = pixel & 255;
                        int g = pixel >>> 8 & 255;
                        int r = pixel >>> 16 & 255;
                        recBuffer.put(index, (b / 255.0F - 0.5F) / 0.5F);
                        recBuffer.put(recognitionPixels + index, (g / 255.0F - 0.5F) / 0.5F);
                        recBuffer.put(recognitionPixels * 2 + index, (r / 255.0F - 0.5F) / 0.5F);
                     }

                     recBuffer.rewind();
                     OnnxTensor recTensor = OnnxTensor.createTensor(this.environment, recBuffer, new long[]{1L, 3L, 48L, (long)targetWidth});

                     try {
                        OrtSession.Result recResult = this.recognitionSession.run((Map)Collections.singletonMap(this.recognitionInputName, recTensor));
                        int lastClass = 0;

                        try {
                           OnnxValue output = recResult.get(0);
                           output.getClass();
                           OnnxTensor logitsTensor = (OnnxTensor)output;
                           long[] shape = logitsTensor.getInfo().getShape();
                           // Output is read as [1, timeSteps, numClasses], row-major from index 0.
                           int timeSteps = (int)shape[1];
                           int numClasses = (int)shape[2];
                           FloatBuffer logits = logitsTensor.getFloatBuffer();
                           StringBuilder text = new StringBuilder();
                           float confidenceSum = 0.0F;
                           int confidenceCount = 0;

                           // Greedy CTC decoding: class 0 is blank, repeats collapse
                           for(int ts = 0; ts < timeSteps; ++ts) {
                              int offset = ts * numClasses;
                              // If no logit exceeds -1, the step counts as blank (class 0).
                              float maxValue = -1.0F;
                              int bestClass = 0;

                              for(int cls = 0; cls < numClasses; ++cls) {
                                 float value = logits.get(offset + cls);
                                 if (value > maxValue) {
                                    maxValue = value;
                                    bestClass = cls;
                                 }
                              }

                              // Only adjacent repeats collapse; a blank between two equal classes
                              // emits the character twice. Classes outside the dictionary are
                              // skipped but still set lastClass. Confidence averages the winning
                              // logits of emitted steps only.
                              if (bestClass != 0 && bestClass != lastClass && bestClass < this.dictionary.size()) {
                                 text.append((String)this.dictionary.get(bestClass));
                                 confidenceSum += maxValue;
                                 ++confidenceCount;
                              }

                              lastClass = bestClass;
                           }

                           if (confidenceCount > 0) {
                              float avgConfidence = confidenceSum / (float)confidenceCount;
                              String lineText = text.toString();
                              // Empty or blank text is neither cached nor returned, so this box
                              // yields nothing.
                              if (!StringUtils.isBlank(lineText)) {
                                 this.resultCache.addBoundedEntry(box, signature, lineText, avgConfidence);
                                 result.add(new OcrLineDetection(box, lineText, avgConfidence));
                              }
                           }
                        } catch (Throwable error) {
                           try {
                              throw error;
                           } finally {
                              MailScreensKt.closeQuietly(recResult, error);
                           }
                        }

                        MailScreensKt.closeQuietly(recResult, null);
                     } catch (Throwable error) {
                        try {
                           throw error;
                        } finally {
                           MailScreensKt.closeQuietly(recTensor, error);
                        }
                     }

                     MailScreensKt.closeQuietly(recTensor, null);
                  } else {
                     result.add(new OcrLineDetection(box, (String)cached.getFirst(), ((Number)cached.getSecond()).floatValue()));
                  }
               }
            }

            if (working != bitmap) {
               working.recycle();
            }

            return result;
         }
      }
   }

   @Override
   public final void close() {
      // Each close is isolated, so a failure in one does not stop the rest.
      synchronized(this.resultCache) {
         this.resultCache.entries.clear();
      }

      try {
         this.detectionSession.close();
      } catch (Throwable ignored) {
      }

      try {
         this.recognitionSession.close();
      } catch (Throwable ignored) {
      }

      try {
         this.sessionOptions.close();
      } catch (Throwable ignored) {
      }

   }
}
