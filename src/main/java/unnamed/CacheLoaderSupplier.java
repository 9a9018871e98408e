package unnamed;

public final class CacheLoaderSupplier implements tv.a {
    public final ru owner;
    public final ct cacheKey;

	public CacheLoaderSupplier(ru owner, ct cacheKey) {
        this.owner = owner;
        this.cacheKey = cacheKey;
	}

	@Override
	public final Object a() {
        return owner.c.l(cacheKey);
	}
}
