// Stand-in for Play Core's app-update component, renamed.
package unnamed;

public final class UpdateComponent {
    public final Object provider;

    public UpdateComponent(ContextHolder holder) {
        ContextProvider contextProvider = new ContextProvider(holder);
        this.provider = new MemoizingSupplier(() -> new UpdateChecker(contextProvider.getContext()));
    }
}
