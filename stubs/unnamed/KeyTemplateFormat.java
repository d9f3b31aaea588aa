// Stand-in for a Tink key template enum, renamed.
package unnamed;

public enum KeyTemplateFormat {
    DEFAULT
}
