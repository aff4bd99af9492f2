package cz.sysazo.okbaseone.panely.listenery;

import cz.sysazo.okbaseone.data.Partner;
import cz.sysazo.okbaseone.data.TableRowPartner;

/**
 * Odchytavac zprav od pridani / zmeny zaznamu v panelu partner
 */
public interface PartnerListener
{
    /**
     * The interface defines no akce values; callers and implementers must agree on them.
     */
    public void updatePartner(int akce,Partner data);
    public void updatePartner(int akce,TableRowPartner data);
}
