/*
 * Bundles many unrelated callback implementations into one class: `kind` chooses the branch in
 * onTimePassed, and `target` holds the single object that whichever callback is used casts to its
 * own expected type. Each constructor fixes that pairing, so only the callbacks that match the
 * constructor used will work on a given instance. The largest pieces are an ID3 metadata scanner
 * over a scratch byte buffer, a window-insets pass that fits an action-mode bar around system
 * insets, and a timer callback that refreshes a launcher's battery, Wi-Fi, clock and idle-lock
 * display or releases input locks on several activities.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.WeakHashMap;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

import ph.quaritia.nxlauncher.ApplicationActivity;
import ph.quaritia.nxlauncher.LoadingActivity;
import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;
import ph.quaritia.nxlauncher.WallpaperActivity;

public final class HintHideTask implements AdEventListener, ITimerCallback, MenuHoverListener, ItemListFactory, ConnectionCallbacks, ResponseDelivery, ResultListener, PayloadConsumer, ValueConsumer, CompletionCallback {
   /**
    * Set by each constructor (22 for the ad-source form, 19 for the handler form, 4 for the
    * text-view form, otherwise supplied by the caller); read only by onTimePassed, where any value
    * not matched there falls to the wallpaper branch.
    */
   public final int kind;
   /**
    * Untyped on purpose of the shared design: every callback casts it, so calling a callback whose
    * expected type differs from what the constructor stored throws ClassCastException.
    */
   public Object target;

   /**
    * Loads the source, then turns each IBinder in its image list into a holder stored in an
    * ArrayList in `target`; entries that are not IBinders are dropped.
    */
   public HintHideTask(NativeAdSource source) {
      kind = 22;
      target = new ArrayList<>();
      // A load failure is only logged, so the image scan below still runs against whatever the
      // source holds.
      try {
         source.load();
      } catch (RemoteException e) {
         AdLog.error("", e);
      }
      try {
         ArrayList images = source.getImages();
         int size = images.size();
         int index = 0;
         while (index < size) {
            Object item = images.get(index);
            index++;
            NativeAdImage image;
            if (item instanceof IBinder) {
               IBinder binder = (IBinder) item;
               // queryLocalInterface returns the in-process implementation when the binder lives
               // in this process; otherwise a proxy is built so calls go through the binder.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
               if (local instanceof NativeAdImage) {
                  image = (NativeAdImage) local;
               } else {
                  image = new NativeAdImageProxy(binder);
               }
            } else {
               image = null;
            }
            if (image != null) {
               ((ArrayList) target).add(new NativeAdImageHolder(image));
            }
         }
      } catch (RemoteException e) {
         AdLog.error("", e);
      }
   }

   /**
    * The DeviceInfo argument is not used; only target and kind are stored.
    */
   public HintHideTask(DeviceInfo device, IInterface target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public HintHideTask(Handler handler) {
      kind = 19;
      // The wrapper is built with this instance and the handler; postResponse later posts onto
      // that wrapper's handler.
      target = new CallbackHandler(this, handler);
   }

   public HintHideTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public HintHideTask(TextView view) {
      kind = 4;
      target = new TextViewWrapper(view);
   }

   /**
    * Kind 16 gets a 10-byte scratch buffer, enough for one ID3 header, which decodeMetadata grows
    * to 20 once it begins shifting. Kind 24 returns before any assignment, so target keeps its
    * default null, as does every unlisted kind.
    */
   public HintHideTask(int kind) {
      this.kind = kind;
      switch (kind) {
         case 16:
            target = new ParsableByteArray(10);
            return;
         case 24:
            return;
         case 26:
            target = new WeakHashMap<>();
            return;
         default:
            target = null;
            return;
      }
   }

   @Override
   public void onError(Bundle error) {
      // A null listener makes this a no-op; a RemoteException from the listener is logged and not
      // rethrown. onShown and onDismissed below follow the same pattern.
      AdCallbackListener listener = (AdCallbackListener) this.target;
      if (listener != null) {
         try {
            listener.onError(error);
         } catch (RemoteException e) {
            AdLog.error("RemoteException in onError", e);
         }
      }
   }

   @Override
   public void onShown(Bundle tag) {
      AdCallbackListener listener = (AdCallbackListener) this.target;
      if (listener != null) {
         try {
            listener.onShown(tag);
         } catch (RemoteException e) {
            AdLog.error("RemoteException in onShown", e);
         }
      }
   }

   @Override
   public void onDismissed(Bundle tag) {
      AdCallbackListener listener = (AdCallbackListener) this.target;
      if (listener != null) {
         try {
            listener.onDismissed(tag);
         } catch (RemoteException e) {
            AdLog.error("RemoteException in onDismissed", e);
         }
      }
   }

   @Override
   public ItemList buildItems(int tag, ItemRequest size, int[] flags) {
      UnmodifiableListIterator emptyIterator = ImmutableList.emptyIterator;
      CollectPreconditions.checkNonnegative(4, "initialCapacity");
      Object[] items = new Object[4];
      int count = 0;

      for (int index = 0; index < size.length; index++) {
         ItemSource source = (ItemSource) this.target;
         ItemEntry entry = new ItemEntry(tag, size, index, source, flags[index]);
         // The array is grown only when the next slot would not fit; copyOf keeps the entries
         // already placed.
         int capacity = ImmutableCollectionBuilder.expandedCapacity(items.length, count + 1);
         if (capacity > items.length) {
            items = Arrays.copyOf(items, capacity);
         }
         items[count] = entry;
         count++;
      }

      // count, not items.length, bounds the list, so unused trailing slots of the grown array are
      // not included.
      return ImmutableList.asImmutableList(items, count);
   }

   /**
    * With the action-mode bar shown, moves its left and right margins clear of inset space the
    * sub-decor does not already take, hands the remaining insets to the bar, and may zero the top
    * inset passed down. The insets are then dispatched to the view, and its own result is returned
    * if it differs.
    */
   public WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
      WindowInsetsCompat result = windowInsetsCompat;
      WindowInsetsImpl impl = windowInsetsCompat.impl;
      // originalTop and newTop start equal; only the shown-action-mode branch can set newTop to 0,
      // so the rebuild further down runs only after that.
      int originalTop = impl.getSystemWindowInsets().top;
      DecorView decor = (DecorView) this.target;
      int newTop = impl.getSystemWindowInsets().top;
      View modeView = decor.actionModeView;
      if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) decor.actionModeView.getLayoutParams();
         boolean changed;
         if (decor.actionModeView.isShown()) {
            // The two rects are created once per decor and reused on later calls.
            if (decor.tempRect1 == null) {
               decor.tempRect1 = new Rect();
               decor.tempRect2 = new Rect();
            }

            Rect insetsRect = decor.tempRect1;
            Rect localRect = decor.tempRect2;
            insetsRect.set(impl.getSystemWindowInsets().left, impl.getSystemWindowInsets().top, impl.getSystemWindowInsets().right, impl.getSystemWindowInsets().bottom);
            Insets navigationBars = impl.getInsets(2);
            ViewGroup subDecor = decor.subDecor;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               boolean initialized = ViewUtils.computeFitSystemWindowsInitialized;
               // On Q and later the platform method is called directly; the reflective path below
               // covers earlier releases.
               ViewUtilsApi29.computeFitSystemWindows(subDecor, insetsRect, localRect);
            } else {
               // Older platforms expose computeFitSystemWindows only through reflection
               if (!ViewUtils.computeFitSystemWindowsInitialized) {
                  // The flag is set before the lookup, so a lookup that fails is never retried;
                  // the method then stays null and the call is skipped, leaving localRect with
                  // whatever it held before.
                  ViewUtils.computeFitSystemWindowsInitialized = true;

                  try {
                     ViewUtils.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                     if (!ViewUtils.computeFitSystemWindowsMethod.isAccessible()) {
                        ViewUtils.computeFitSystemWindowsMethod.setAccessible(true);
                     }
                  } catch (NoSuchMethodException e) {
                     Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                  }
               }

               Method method = ViewUtils.computeFitSystemWindowsMethod;
               if (method != null) {
                  try {
                     method.invoke(subDecor, insetsRect, localRect);
                  } catch (Exception e) {
                     // Invocation failures are only logged, so the margin math below still runs on
                     // localRect's current values.
                     Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                  }
               }
            }

            int left = localRect.left;
            int top = localRect.top;
            int right = localRect.right;
            int bottom = localRect.bottom;
            // Each margin is the inset not already covered by localRect, floored at 0: an inset
            // left of 48 with local left 0 gives a margin of 48, while local left 60 gives 0.
            Insets margins = Insets.of(
               Math.max(0, navigationBars.left - left), Math.max(0, navigationBars.top - top), Math.max(0, navigationBars.right - right), Math.max(0, navigationBars.bottom - bottom)
            );
            int rightMargin = margins.right;
            // Only left and right margins are compared; when neither differs, changed stays false
            // and setLayoutParams, which triggers a new layout, is not called.
            if (layoutParams.leftMargin != margins.left || layoutParams.rightMargin != rightMargin) {
               layoutParams.leftMargin = margins.left;
               layoutParams.rightMargin = rightMargin;
               changed = true;
            } else {
               changed = false;
            }

            ActionBarContextView contextView = decor.actionModeView;
            // The margin already applied is subtracted so it is not counted twice: inset left 48
            // with margin 48 stores 0 in D, while top goes through whole; k() is called after all
            // three are set.
            contextView.D = insetsRect.left - margins.left;
            contextView.E = insetsRect.top;
            contextView.F = insetsRect.right - rightMargin;
            contextView.k();
            // With a non-overlay action mode and a positive top inset, the top is zeroed for the
            // rest of the hierarchy; an overlay action mode leaves it untouched.
            if (!decor.overlayActionMode && insetsRect.top > 0) {
               newTop = 0;
            }
         } else {
            changed = false;
         }

         if (changed) {
            decor.actionModeView.setLayoutParams(layoutParams);
         }
      }

      // Only the top value is replaced; left, right and bottom are copied from the incoming
      // insets, and the builder class is picked by SDK level (34, 30, 29, or older).
      if (originalTop != newTop) {
         InsetsBuilder builder;
         int left = impl.getSystemWindowInsets().left;
         int right = impl.getSystemWindowInsets().right;
         int bottom = impl.getSystemWindowInsets().bottom;
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 34) {
            builder = new InsetsBuilderApi34(windowInsetsCompat);
         } else if (sdk >= 30) {
            builder = new InsetsBuilderApi30(windowInsetsCompat);
         } else if (sdk >= 29) {
            builder = new InsetsBuilderApi29(windowInsetsCompat);
         } else {
            builder = new InsetsBuilderBase(windowInsetsCompat);
         }
         builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
         result = builder.build();
      }

      WeakHashMap viewMap = ViewStateCache.viewMap;
      WindowInsets insets = result.toWindowInsets();
      // When there are no platform insets to dispatch, the computed result is returned without
      // calling the view.
      if (insets != null) {
         WindowInsets applied = ViewCompatInsets.onApplyWindowInsets(v, insets);
         // The view's result replaces ours only if it differs, so an unchanged dispatch keeps the
         // original compat object.
         if (!applied.equals(insets)) {
            result = WindowInsetsCompat.toWindowInsetsCompat(applied, v);
         }
      }

      return result;
   }

   @Override
   public void removeCallbacks(MessageQueue messageQueue, MenuItem tag) {
      HandlerHolder holder = (HandlerHolder) this.target;
      holder.handler.removeCallbacksAndMessages(messageQueue);
   }

   /**
    * Scans for ID3 tags at the start of the stream. Every tag is skipped but only the first that
    * parses is decoded. On return the peek position is reset and advanced by the total bytes of
    * all tags found, so later peeks begin just after them. maxShifts caps how many one-byte
    * shifts are tried after a non-tag, non-frame window.
    */
   public Metadata decodeMetadata(ExtractorInput input, DecoderOptions options, int maxShifts) throws IOException {
      // This must be the buffer made by the kind-16 constructor; it starts at 10 bytes and is
      // reset to 20 before the first one-byte shift.
      ParsableByteArray scratch = (ParsableByteArray) this.target;
      int tagBytes = 0;
      Metadata output = null;
      // Each pass of the inner loop either accounts for one whole tag and breaks back here with
      // attempts starting again at 0, or returns.
      while (true) {
         int attempts = 0;
         while (true) {
            // The window is [offset, offset + 10) of the scratch array; attempt n reads one byte
            // at index 9 + n % 10. At attempt 10 the nine bytes at 10..18 move to 0..8, so the new
            // byte lands at 9 and the window restarts at 0.
            int offset = attempts % 10;
            int frameHeaderSize = 10;
            int position;
            if (offset == 0) {
               if (attempts != 0) {
                  byte[] data = scratch.data;
                  System.arraycopy(data, 10, data, 0, 9);
               }
               position = 0;
            } else {
               position = offset;
            }

            boolean unsignedIntFrameSizeHack = true;
            int readLength;
            if (attempts == 0) {
               readLength = 10;
            } else {
               readLength = 1;
            }

            try {
               byte[] data = scratch.data;
               offset += 10;
               input.peekFully(data, offset - readLength, readLength);
            } catch (EOFException e) {
               // Running out of data ends the scan: the peek position is rewound and moved past
               // all tags counted, and the first decoded tag, or null, is returned.
               input.resetPeekPosition();
               input.advancePeekPosition(tagBytes);
               return output;
            }

            scratch.setPosition(position);
            scratch.setLimit(offset);
            if (scratch.bytesLeft() < 3) {
               int scratchPosition = scratch.position;
               int scratchLimit = scratch.limit;
               int positionLength = String.valueOf(scratchPosition).length();
               int limitLength = String.valueOf(scratchLimit).length();
               ErrorReporter.report(LogFormat.formatPair(new StringBuilder(positionLength + 17 + limitLength), "position=", scratchPosition, ", limit=", scratchLimit));
               return null;
            }

            int id = scratch.readUnsignedInt24();
            // The position is moved back 3 so tagStart points at the first byte of the candidate
            // header and the reads below start from it.
            int tagStart = scratch.position -= 3;
            // 4801587 is "ID3" read as a 24-bit value
            if (id == 4801587) {
               // Skips the three identifier bytes, two version bytes and the flags byte, then
               // reads the 4-byte synchsafe size, which holds 7 bits per byte: bytes 00 00 02 01
               // give 2*128 + 1 = 257, so totalSize is 267.
               scratch.skipBytes(6);
               int tagSize = scratch.readSynchSafeInt();
               int totalSize = tagSize + 10;
               decode: {
                  // Only the first tag that yields output is decoded; once output is set, later
                  // tags are skipped by advancing the peek position over their bodies.
                  if (output == null) {
                     byte[] tagData = new byte[totalSize];
                     // The tag buffer is the 10 header bytes already in scratch followed by the
                     // body peeked from the input.
                     System.arraycopy(scratch.data, tagStart, tagData, 0, 10);
                     input.peekFully(tagData, 10, tagSize);
                     ArrayList<Id3Frame> frames = new ArrayList<>();
                     ParsableByteArray tag = new ParsableByteArray(totalSize, tagData);
                     Id3Header header;
                     parseHeader: {
                        if (tag.bytesLeft() < 10) {
                           TagLog.warn("Id3Decoder", "Data too short to be an ID3 tag");
                           header = null;
                        } else {
                           int headerId = tag.readUnsignedInt24();
                           if (headerId == 4801587) {
                              int majorVersion = tag.readUnsignedByte();
                              tag.skipBytes(1);
                              int flags = tag.readUnsignedByte();
                              int framesSize = tag.readSynchSafeInt();
                              if (majorVersion == 2) {
                                 // In major version 2 the 0x40 flag means compression, which is
                                 // not handled, so the tag yields no header.
                                 if ((flags & 0x40) != 0) {
                                    TagLog.warn("Id3Decoder",
                                          "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                    header = null;
                                    break parseHeader;
                                 }
                              } else if (majorVersion == 3) {
                                 if ((flags & 0x40) != 0) {
                                    // In version 3 the extended header size is a plain 4-byte int
                                    // that excludes its own 4 bytes, hence the extra 4 subtracted
                                    // from the frames size.
                                    int extendedHeaderSize = tag.readUnsignedIntToInt();
                                    tag.skipBytes(extendedHeaderSize);
                                    framesSize -= extendedHeaderSize + 4;
                                 }
                              } else {
                                 if (majorVersion != 4) {
                                    int length = String.valueOf(majorVersion).length();
                                    LogFormat.warnWithValue(new StringBuilder(length + 46),
                                          "Skipped ID3 tag with unsupported majorVersion=", majorVersion,
                                          "Id3Decoder");
                                    header = null;
                                    break parseHeader;
                                 }
                                 if ((flags & 0x40) != 0) {
                                    // In version 4 the extended size is synchsafe and includes its
                                    // own 4 bytes, already read, so 4 fewer are skipped; flag 0x10
                                    // marks a 10-byte footer, removed from the frames size.
                                    int extendedHeaderSize = tag.readSynchSafeInt();
                                    tag.skipBytes(extendedHeaderSize - 4);
                                    framesSize -= extendedHeaderSize;
                                 }
                                 if ((flags & 0x10) != 0) {
                                    framesSize -= 10;
                                 }
                              }
                              // Whole-tag unsynchronization is applied here only for versions 2
                              // and 3.
                              boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                              header = new Id3Header(majorVersion, unsynchronized, framesSize);
                           } else {
                              TagLog.warn("Id3Decoder",
                                    "Unexpected first three bytes of ID3 tag header: 0x"
                                    .concat(String.format("%06X", Integer.valueOf(headerId))));
                              header = null;
                           }
                        }
                     }

                     if (header != null) {
                        int majorVersion = header.majorVersion;
                        int framesStart = tag.position;
                        if (majorVersion == 2) {
                           // Version 2 frame headers are 6 bytes (3-byte id and 3-byte size); the
                           // others keep 10.
                           frameHeaderSize = 6;
                        }
                        boolean unsynchronized = header.isUnsynchronized;
                        int framesSize = header.framesSize;
                        if (unsynchronized) {
                           framesSize = Id3Decoder.removeUnsynchronization(framesSize, tag);
                        }
                        // The limit uses the size returned after unsynchronization, so frame
                        // parsing stops at the end of the frame data.
                        tag.setLimit(framesStart + framesSize);
                        // unsignedIntFrameSizeHack starts true and is cleared only when this first
                        // check passes; a version 4 tag that fails is retried with the last
                        // argument true and, if that passes, frames are decoded with the flag
                        // still true.
                        if (!Id3Decoder.validateFrames(tag, majorVersion, frameHeaderSize, false)) {
                           if (majorVersion != 4 || !Id3Decoder.validateFrames(tag, 4, frameHeaderSize, true)) {
                              int length = String.valueOf(majorVersion).length();
                              LogFormat.warnWithValue(new StringBuilder(length + 45),
                                    "Failed to validate ID3 tag with majorVersion=", majorVersion, "Id3Decoder");
                              // A tag that fails validation leaves output null, so the scan moves
                              // on and the next tag found gets a chance to be decoded.
                              output = null;
                              break decode;
                           }
                        } else {
                           unsignedIntFrameSizeHack = false;
                        }

                        // Frames are decoded while a full frame header remains; frames that decode
                        // to null are dropped.
                        while (tag.bytesLeft() >= frameHeaderSize) {
                           Id3Frame frame = Id3Decoder.decodeFrame(majorVersion, tag, unsignedIntFrameSizeHack, options);
                           if (frame != null) {
                              frames.add(frame);
                           }
                        }

                        output = new Metadata(frames);
                     } else {
                        output = null;
                     }
                  } else {
                     input.advancePeekPosition(tagSize);
                  }
               }

               // Every tag, decoded or skipped, adds its header and body to tagBytes, which sets
               // where the peek position ends.
               tagBytes += totalSize;
               break;
            }

            // After a window that is not a tag, its first 4 bytes are tried as a frame header; a
            // valid one stops the scan, otherwise the window shifts by one byte until more than
            // maxShifts shifts were made. With maxShifts 0 the first non-tag window ends the scan.
            if (ByteUtils.getFrameSize(scratch.readInt()) == -1) {
               if (attempts == 0) {
                  // Enlarged before the first shift because shifted windows reach index 19.
                  scratch.reset(20);
               }

               attempts++;
               if (attempts <= maxShifts) {
                  continue;
               }
            }

            input.resetPeekPosition();
            input.advancePeekPosition(tagBytes);
            return output;
         }
      }
   }

   @Override
   public void onCacheDisconnected(int cacheHolder) {
      // Clears the service and wakes all threads waiting on the lock, both under the same lock.
      CacheHolder holder = (CacheHolder) this.target;
      synchronized (holder.lock) {
         holder.service = null;
         holder.lock.notifyAll();
      }
   }

   /**
    * Marks the request delivered under its lock before posting, then runs the delivery task on the
    * wrapped handler's thread.
    */
   public void postResponse(RequestContext cacheRequest, ResponseListener cacheEntry, ErrorInfo networkResponse) {
      synchronized (cacheRequest.lock) {
         cacheRequest.responseDelivered = true;
      }

      cacheRequest.addMarker("post-response");
      ResponseTask task = new ResponseTask(4, cacheRequest, cacheEntry, networkResponse);
      ((CallbackHandler) this.target).handler.post(task);
   }

   @Override
   public void onCacheConnected() {
      CacheHolder holder = (CacheHolder) this.target;
      // notifyAll runs whether or not a service was obtained, so waiters wake after a success, a
      // null client (service left as it was) or a DeadObjectException, which also disconnects.
      synchronized (holder.lock) {
         try {
            ServiceClient client = (CacheServiceStub) holder.client;
            if (client != null) {
               holder.service = (CacheService) client.getService();
            }
         } catch (DeadObjectException e) {
            int level = AdLog.level;
            AdLog.error("Unable to obtain a cache service instance.", e);
            ((CacheHolder) this.target).disconnect();
         }

         ((CacheHolder) this.target).lock.notifyAll();
      }
   }

   @Override
   public void onResult(ResultEvent resultEvent) {
      try {
         ((ResultSink) this.target).send(resultEvent.getPayload());
      } catch (RemoteException e) {
         AdLog.error("", e);
      }
   }

   @Override
   public void onPayload(long presentationTimeUs, ParsableByteArray payload) {
      PayloadHolder holder = (PayloadHolder) this.target;
      PayloadSink.consume(presentationTimeUs, payload, (PayloadChannel[]) holder.outputs);
   }

   @Override
   public void schedule(MessageQueue messageQueue, DelayedTask task) {
      HandlerHolder holder = (HandlerHolder) this.target;
      Handler handler = holder.handler;
      handler.removeCallbacksAndMessages(null);
      ArrayList<QueuedTask> queue = holder.queue;
      int size = queue.size();
      int index = 0;

      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }
         if (messageQueue == queue.get(index).owner) {
            break;
         }
         index++;
      }

      if (index == -1) {
         return;
      }

      index++;
      QueuedTask next = index < queue.size() ? queue.get(index) : null;
      handler.postAtTime(new PostedTask(this, next, task, messageQueue), messageQueue, SystemClock.uptimeMillis() + 200L);
   }

   @Override
   public void onTimePassed(TimerHandler timerHandler) {
   switch (this.kind) {
    case 2:
        final ApplicationActivity applicationActivity = (ApplicationActivity) this.target;
        applicationActivity.moveLocked = false;
        applicationActivity.scene.unregisterUpdateHandler(timerHandler);
        break;
    case 6:
        final LoadingActivity loadingActivity = (LoadingActivity) this.target;
        loadingActivity.moveLocked = false;
        loadingActivity.scene.unregisterUpdateHandler(timerHandler);
        break;
    case 7:
        ((MainActivity) this.target).controllerNotificationSprite.setVisible(false);
        break;
    // Battery status 2 is charging and 5 is full. showCharging, which draws the charging look,
    // is set only for those states on TV or leanback devices.
    case 8: {
        final IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        final MainActivity mainActivity = (MainActivity)this.target;
        final ArrayList<Float> fontColors = mainActivity.fontColors;
        // A null receiver returns the sticky battery intent without registering for later updates.
        final Intent batteryStatus = mainActivity.registerReceiver(null, intentFilter);
        final int status = batteryStatus.getIntExtra("status", -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            if (mainActivity.getPackageManager().hasSystemFeature("android.hardware.type.television") || mainActivity.getPackageManager().hasSystemFeature("android.software.leanback")) {
                mainActivity.showCharging = true;
            }
            else {
                mainActivity.showCharging = false;
            }
        }
        else {
            mainActivity.showCharging = false;
        }
        // For example level 45 and scale 100 give 0.45; on television or leanback devices the
        // fraction is forced to 1.0 whatever the reading.
        final int level = batteryStatus.getIntExtra("level", -1);
        final int scale = batteryStatus.getIntExtra("scale", -1);
        float batteryFraction;
        if (!mainActivity.getPackageManager().hasSystemFeature("android.hardware.type.television") && !mainActivity.getPackageManager().hasSystemFeature("android.software.leanback")) {
            batteryFraction = level / (float)scale;
        }
        else {
            batteryFraction = 1.0f;
        }
        if (!mainActivity.showCharging) {
            mainActivity.batteryIconSprite.setCurrentTileIndex(0);
            // The non-charging icon sits 14 px further right than the charging icon placed in the
            // other branch.
            mainActivity.batteryIconSprite.setPosition(1235.0f - mainActivity.batteryIconSprite.getWidth() + 14.0f, 55.0f);
            // Entries 1 to 4 all at 1.0 select a white bar; otherwise entries 1 to 3 give its
            // colour. Entry 0 is not read here.
            if (fontColors.get(1) == 1.0f && fontColors.get(2) == 1.0f && fontColors.get(3) == 1.0f && fontColors.get(4) == 1.0f) {
                mainActivity.batteryLevelBar.setColor(1.0f, 1.0f, 1.0f);
            }
            else {
                mainActivity.batteryLevelBar.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3));
            }
            mainActivity.batteryLevelBar.setPosition(5.0f, 5.0f);
            // The bar's full width is 23 px, so 0.45 draws it 10.35 px wide.
            mainActivity.batteryLevelBar.setWidth(batteryFraction * 23.0f);
            mainActivity.batteryPercentLabel.setScaleCenter(0.0f, 0.0f);
            mainActivity.batteryPercentLabel.setScale(0.6f);
            mainActivity.batteryPercentLabel.setPosition(mainActivity.batteryIconSprite.getX() - mainActivity.batteryPercentLabel.getWidthScaled() - 8.0f, 57.0f);
            // The percentage is truncated, not rounded: 0.457 shows as 45.
            mainActivity.batteryLevelLabel.setText(String.valueOf((int)(batteryFraction * 100.0f)));
            mainActivity.batteryLevelLabel.setScaleCenter(0.0f, 0.0f);
            mainActivity.batteryLevelLabel.setScale(0.9f);
            mainActivity.batteryLevelLabel.setPosition(mainActivity.batteryPercentLabel.getX() - mainActivity.batteryLevelLabel.getWidthScaled() - 3.0f, 48.0f);
            // This overrides the colour set above: 16 to 25 percent is orange, 0 to 15 red,
            // anything else white, so 20 percent shows orange.
            if ((int)(batteryFraction * 100.0f) <= 25 && (int)(batteryFraction * 100.0f) > 15) {
                mainActivity.batteryLevelBar.setColor(1.0f, 0.5f, 0.0f);
            }
            else if ((int)(batteryFraction * 100.0f) <= 15 && (int)(batteryFraction * 100.0f) >= 0) {
                mainActivity.batteryLevelBar.setColor(1.0f, 0.0f, 0.0f);
            }
            else {
                mainActivity.batteryLevelBar.setColor(1.0f, 1.0f, 1.0f);
            }
        }
        else {
            mainActivity.batteryIconSprite.setCurrentTileIndex(1);
            mainActivity.batteryIconSprite.setPosition(1235.0f - mainActivity.batteryIconSprite.getWidth(), 55.0f);
            mainActivity.batteryPercentLabel.setScaleCenter(0.0f, 0.0f);
            mainActivity.batteryPercentLabel.setScale(0.6f);
            mainActivity.batteryPercentLabel.setPosition(mainActivity.batteryIconSprite.getX() - mainActivity.batteryPercentLabel.getWidthScaled() - 8.0f, 57.0f);
            if (fontColors.get(1) == 1.0f && fontColors.get(2) == 1.0f && fontColors.get(3) == 1.0f && fontColors.get(4) == 1.0f) {
                mainActivity.batteryLevelBar.setColor(0.0f, 1.0f, 0.0f);
            }
            else {
                mainActivity.batteryLevelBar.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3));
            }
            mainActivity.batteryLevelBar.setPosition(5.0f, 5.0f);
            // While charging, the bar is drawn at full width and only its animated x scale
            // reflects the level.
            mainActivity.batteryLevelBar.setWidth(23.0f);
            mainActivity.batteryLevelBar.setScaleCenter(0.0f, 0.0f);
            // The bar is set to full width, then its x scale is animated from batteryFraction to 1
            // over 0.8 s, followed by a 0.2 s pause.
            mainActivity.batteryLevelBar.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier[] { new ScaleModifier(0.8f, batteryFraction, 1.0f, 1.0f, 1.0f), new DelayModifier(0.2f) }));
            mainActivity.batteryLevelLabel.setText(String.valueOf((int)(batteryFraction * 100.0f)));
            mainActivity.batteryLevelLabel.setScaleCenter(0.0f, 0.0f);
            mainActivity.batteryLevelLabel.setScale(0.9f);
            mainActivity.batteryLevelLabel.setPosition(mainActivity.batteryPercentLabel.getX() - mainActivity.batteryLevelLabel.getWidthScaled() - 3.0f, 48.0f);
        }
        try {
            ((ConnectivityManager)mainActivity.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final WifiManager wifiManager = (WifiManager)mainActivity.getApplicationContext().getSystemService("wifi");
            // calculateSignalLevel with 100 levels yields 0 to 99, so tile 4 covers 76 to 99 and
            // tile 0 only a level of 0; tile 5 marks Wi-Fi off.
            final int signalLevel = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 100);
            if (wifiManager.isWifiEnabled()) {
                if (signalLevel <= 100 && signalLevel > 75) {
                    mainActivity.wifiIconSprite.setCurrentTileIndex(4);
                }
                else if (signalLevel <= 75 && signalLevel > 50) {
                    mainActivity.wifiIconSprite.setCurrentTileIndex(3);
                }
                else if (signalLevel <= 50 && signalLevel > 25) {
                    mainActivity.wifiIconSprite.setCurrentTileIndex(2);
                }
                else if (signalLevel <= 25 && signalLevel > 0) {
                    mainActivity.wifiIconSprite.setCurrentTileIndex(1);
                }
                else {
                    mainActivity.wifiIconSprite.setCurrentTileIndex(0);
                }
            }
            else {
                mainActivity.wifiIconSprite.setCurrentTileIndex(5);
            }
        }
        catch (Exception ex) {
            // Any failure reading Wi-Fi state is printed and leaves the icon tile as it was; the
            // layout below still runs.
            ex.printStackTrace();
        }
        // The status row is laid out right to left: each item is placed at the x of the item to
        // its right minus its own width and a gap, so the order is battery icon, percent sign,
        // level, Wi-Fi, AM/PM, time.
        mainActivity.wifiIconSprite.setPosition(mainActivity.batteryLevelLabel.getX() - mainActivity.wifiIconSprite.getWidth() - 8.0f - 8.0f, 55.0f);
        final Date time = Calendar.getInstance().getTime();
        // Twelve-hour time with spaces around the colon, in the default locale; the AM/PM marker
        // is formatted separately so it can use a smaller scale.
        final DateFormat timeFormat = new SimpleDateFormat("h : mm");
        final DateFormat amPmFormat = new SimpleDateFormat("a");
        final String timeText = timeFormat.format(time);
        final String amPmText = amPmFormat.format(time);
        mainActivity.timeLabel.setText(String.valueOf(timeText));
        mainActivity.amPmLabel.setText(String.valueOf(amPmText));
        mainActivity.timeLabel.setScaleCenter(0.0f, 0.0f);
        mainActivity.timeLabel.setScale(0.9f);
        mainActivity.amPmLabel.setScaleCenter(0.0f, 0.0f);
        mainActivity.amPmLabel.setScale(0.6f);
        mainActivity.amPmLabel.setPosition(mainActivity.wifiIconSprite.getX() - mainActivity.amPmLabel.getWidthScaled() - 8.0f - 8.0f, 57.0f);
        mainActivity.timeLabel.setPosition(mainActivity.amPmLabel.getX() - mainActivity.timeLabel.getWidthScaled() - 3.0f, 48.0f);
        // Incremented once per tick; once it passes lockTimeSeconds while the device admin is
        // active, the device is locked and the counter returns to 0.
        ++mainActivity.idleCounter;
        if (mainActivity.devicePolicyManager.isAdminActive(mainActivity.deviceAdminComponent) && mainActivity.idleCounter > mainActivity.lockTimeSeconds) {
            mainActivity.idleCounter = 0;
            mainActivity.devicePolicyManager.lockNow();
        }
        // The static launchFlag is kept in step with controllerInUse on every tick.
        if (mainActivity.controllerInUse) {
            MainActivity.launchFlag = true;
            mainActivity.controllerStatusSprite.setCurrentTileIndex(1);
            break;
        }
        MainActivity.launchFlag = false;
        mainActivity.controllerStatusSprite.setCurrentTileIndex(0);
        break;
    }
    case 11:
        final SettingsActivity settingsActivity = (SettingsActivity) this.target;
        settingsActivity.moveLocked = false;
        settingsActivity.scene.unregisterUpdateHandler(timerHandler);
        break;
    case 12: {
        final ListMenuView view = (ListMenuView) this.target;
        if (view.needsRefresh) {
            // The ratio loses a twentieth of itself each tick, 100 then 95 then 90.25, and snaps
            // to 0 with refresh stopped once its magnitude drops below 1.
            view.ratio -= view.ratio / 20.0;
            if (Math.abs(view.ratio) < 1.0) {
                view.ratio = 0.0;
                view.needsRefresh = false;
            }
        }
        break;
    }
    default:
        // Reached by every kind not matched above, so the target must be a WallpaperActivity;
        // hides both pan hints and the dim overlay and re-enables input.
        final WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
        wallpaperActivity.panYHintSprite.setVisible(false);
        wallpaperActivity.panXHintSprite.setVisible(false);
        wallpaperActivity.dimOverlay.setVisible(false);
        wallpaperActivity.inputLocked = false;
        break;
   }
   }

   @Override
   public void deliver(Object value) {
      ((ResultPublisher) value).subscribe((ResultSubscriber) this.target);
   }

   @Override
   public void onSuccess(Object value) {
      LoadResult result = (LoadResult) value;
      ((ViewModelHolder) this.target).state.setValue(true);
   }

   @Override
   public void onError(Throwable error) {
      ((ViewModelHolder) this.target).state.setValue(false);
   }
}
