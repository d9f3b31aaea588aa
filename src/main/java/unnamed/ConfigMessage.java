/*
 * Defines a generated message whose only state is a map of entries, parsed from a file stream
 * against a shared default instance. Readers get an unmodifiable view of the map, and
 * getMutableEntries swaps in a mutable copy when the current map is not mutable. dynamicMethod
 * answers the message runtime by index: initialization status, schema info, a new instance, a
 * builder, the default instance or a lazily created parser.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.Map;

public final class ConfigMessage extends GeneratedMessage {
  private static volatile MessageParser PARSER;
  private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
  private FieldMap entries = FieldMap.EMPTY;

  static {
    GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  public static ConfigMessage parseFrom(FileInputStream fileInputStream) {
    GeneratedMessage msg = GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, new StreamReader(fileInputStream), ExtensionRegistry.EMPTY_REGISTRY);
    GeneratedMessage.checkInitialized(msg);
    return (ConfigMessage) msg;
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final Map getEntriesMap() {
    return Collections.unmodifiableMap(this.entries);
  }

  public final FieldMap getMutableEntries() {
    // Copy-on-write: while the held map is not mutable it is replaced by a copy, so later writes
    // never reach the map it came from, such as the shared EMPTY one.
    if (!this.entries.isMutable) {
      this.entries = this.entries.mutableCopy();
    }

    return this.entries;
  }

  @Override
  public final Object dynamicMethod(int id, GeneratedMessage message) {
    int methodIndex = MethodIds.ordinalOf(id);
    switch (methodIndex) {
      case 0: {
          // Index 0 always returns 1, so this message reports itself as initialized.
          return (byte) 1;
      }
      case 2: {
          // The schema info pairs an empty string with the entry default for the map field.
          Object[] objects = {"", FieldDefs.defaultEntry};
          return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
          return new ConfigMessage();
      }
      case 4: {
          return new SettingsBuilder(ConfigMessage.DEFAULT_INSTANCE);
      }
      case 5: {
          return ConfigMessage.DEFAULT_INSTANCE;
      }
      case 6: {
          // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
          // second read inside the lock stops two threads from each creating a parser.
          MessageParser messageParser = ConfigMessage.PARSER;
          if (messageParser == null) {
            MessageParser internalParser;
            synchronized (ConfigMessage.class) {
              internalParser = ConfigMessage.PARSER;
              if (internalParser == null) {
                internalParser = new DefaultParser(ConfigMessage.DEFAULT_INSTANCE);
                ConfigMessage.PARSER = internalParser;
              }
            }
            return internalParser;
          }

          return messageParser;
      }
      default: {
          throw null;
      }
    }
  }

  public final int getEntriesCount() {
    return this.entries.size();
  }
}
