/*
 * Runs one fixed pass of bitwise AND, OR, XOR and NOT over fields of the owner held in ajC, as s's
 * implementation of b from g. With no branches, loops, shifts or arithmetic, each bit position of
 * a result depends only on the same bit position of the fields it reads. Fields serve both as
 * inputs and as scratch slots that are overwritten and read back later, so statement order is part
 * of the result. Many fields are updated with ^= from their own earlier value, so each call builds
 * on the state the previous call left.
 */
package com.google.android.gms.b;

/**
 * Carries no state of its own beyond the owner reference, so two instances built on the same owner
 * read and write one set of fields, and a call to b on either changes what the next call on the
 * other computes.
 */
final class s implements g {
    /**
     * Final and assigned once by the constructor; the reference never changes, but the owner's
     * fields are rewritten on every call to b.
     */
    final f ajC;

    /**
     * Stores the owner as given, with no copy and no null check; a null owner only shows up as a
     * NullPointerException on the first field access in b.
     */
    private s(final f owner) {
        this.ajC = owner;
    }

    // The byte argument is unused.
    s(final f owner, final byte unused) {
        // This is the only constructor reachable from outside s; it forwards to the private one,
        // so the resulting instance is the same whatever byte value is passed.
        this(owner);
    }

    // Updates the shared state in place with a fixed sequence of bitwise operations; the arrays are not used.
    @Override
    public final void b(final byte[] input, final byte[] output) {
        // afP is rebuilt here without reading its entry value. On four bits, ago = 1100 and ahc =
        // 1010 give 1000, which is then XORed with aix, ORed with agE and cleared wherever aii has
        // a 1.
        this.ajC.afP = (this.ajC.ago & this.ajC.ahc);
        this.ajC.afP ^= this.ajC.aix;
        this.ajC.afP |= this.ajC.agE;
        this.ajC.afP &= ~this.ajC.aii;
        // ago is never written in this method, so every product with ago, here and further down,
        // uses its value on entry. ajj, aiw and ahK serve as short-lived scratch: each takes a
        // product with ago, is XORed into an accumulator, and is then overwritten.
        this.ajC.ajj = (this.ajC.ago & ~this.ajC.afS);
        this.ajC.ajj ^= this.ajC.agM;
        this.ajC.aiC ^= this.ajC.ajj;
        this.ajC.afP ^= this.ajC.aiC;
        // The new ajn keeps a 1 only where ago is 1 and the old ajn is 0; ago = 1100 with ajn =
        // 1010 gives 0100. The old ajn is not read again, so replacing it in place loses nothing.
        this.ajC.ajn = (this.ajC.ago & ~this.ajC.ajn);
        this.ajC.ajn ^= this.ajC.ajq;
        this.ajC.aiw ^= this.ajC.ajn;
        this.ajC.ajg ^= this.ajC.aiw;
        // aiw is overwritten only after it has been folded into ajg just above; putting this
        // assignment first would feed ajg the new product instead of the one built from ajn.
        this.ajC.aiw = (this.ajC.ago & ~this.ajC.afS);
        this.ajC.aiw ^= this.ajC.ahc;
        this.ajC.ahK ^= this.ajC.aiw;
        this.ajC.aiG ^= this.ajC.ahK;
        this.ajC.ahK = (this.ajC.ago & ~this.ajC.agM);
        this.ajC.agG ^= this.ajC.ahK;
        this.ajC.aha ^= this.ajC.agG;
        // aix is narrowed by ago only after its entry value was XORed into afP at the top; from
        // here it holds a derived value that is changed twice more before being read again.
        this.ajC.aix &= this.ajC.ago;
        this.ajC.aix ^= this.ajC.ajm;
        this.ajC.aja ^= this.ajC.aix;
        this.ajC.aix &= this.ajC.agE;
        this.ajC.aix ^= this.ajC.ahh;
        // Because ajs is first XORed with ago and then inverted inside the AND, the result is agE
        // & ~(ajs ^ ago): a 1 only where agE is set and ajs equals ago. With agE = 1111, ajs =
        // 1010 and ago = 1100, ajs ^ ago = 0110 and the result is 1001.
        this.ajC.ajs ^= this.ajC.ago;
        this.ajC.ajs = (this.ajC.agE & ~this.ajC.ajs);
        this.ajC.ajs ^= this.ajC.ail;
        this.ajC.ajs |= this.ajC.aii;
        this.ajC.ajs ^= this.ajC.aja;
        // aig, aim, ahL and ahs are chained by XOR into afT, so afT leaves this step as its
        // previous value XORed with all four; those names are then reused as scratch, so afT must
        // be updated before ahs is overwritten next.
        this.ajC.aim ^= this.ajC.aig;
        this.ajC.ahL ^= this.ajC.aim;
        this.ajC.ahs ^= this.ajC.ahL;
        this.ajC.afT ^= this.ajC.ahs;
        this.ajC.ahs = (this.ajC.agj | this.ajC.afT);
        this.ajC.ahL = (this.ajC.agz | this.ajC.ahs);
        // With ahs = agj | afT, aim becomes afT & ~agj. ahs itself becomes (agj | afT) & ~agz,
        // XORed with afT: for agj = 1100, afT = 1010 and agz = 0110 that is 1110 & 1001 = 1000,
        // then 1000 ^ 1010 = 0010. aim must be taken before ahs is masked, because it reads the
        // unmasked union.
        this.ajC.aim = (this.ajC.ahs & ~this.ajC.agj);
        this.ajC.ahs = (this.ajC.ahs & ~this.ajC.agz);
        this.ajC.ahs ^= this.ajC.afT;
        this.ajC.aig = (this.ajC.afT & this.ajC.agj);
        this.ajC.aja = (this.ajC.agz | this.ajC.aig);
        this.ajC.aja ^= this.ajC.aim;
        this.ajC.aiX ^= this.ajC.aja;
        this.ajC.aim = (this.ajC.agz | this.ajC.aig);
        // (agz | aig) ^ aig reduces to agz & ~aig: a 1 only where agz is set and aig is clear.
        this.ajC.aim ^= this.ajC.aig;
        this.ajC.ail = (this.ajC.aig & ~this.ajC.agz);
        this.ajC.ahh = (this.ajC.agz | this.ajC.aig);
        this.ajC.ahh = (this.ajC.agr & this.ajC.ahh);
        // (aig & ~agz) ^ aig reduces to aig & agz, so ajm ends as agr with the bits shared by aig
        // and agz cleared; aig = 1100, agz = 1010 and agr = 1111 give 1000 and then 0111.
        this.ajC.ajm = (this.ajC.aig & ~this.ajC.agz);
        this.ajC.ajm ^= this.ajC.aig;
        this.ajC.ajm = (this.ajC.agr & ~this.ajC.ajm);
        // aig is rebound here to aiM & ~afT, using afT as just updated; every later read of aig
        // sees this or a later value.
        this.ajC.aig = (this.ajC.aiM & ~this.ajC.afT);
        this.ajC.agL ^= this.ajC.aig;
        this.ajC.agL |= this.ajC.aif;
        this.ajC.agG = (this.ajC.agv & ~this.ajC.aig);
        // (agv & ~aig) ^ aig reduces to agv | aig, so agG is the union of agv and aig with the
        // bits of aif cleared.
        this.ajC.agG ^= this.ajC.aig;
        this.ajC.agG = (this.ajC.agG & ~this.ajC.aif);
        // ahK gets agv & ~aig here and again a few statements down: this copy is consumed by the
        // XOR with afT and the fold into agL, and the second assignment restores the plain
        // product, which is later XORed with ahB.
        this.ajC.ahK = (this.ajC.agv & ~this.ajC.aig);
        this.ajC.ahK ^= this.ajC.afT;
        this.ajC.agL ^= this.ajC.ahK;
        this.ajC.ahK = (this.ajC.agv & ~this.ajC.aig);
        // aiw = afT | aig feeds ahc, agq and ajn before it is narrowed to agv & aiw and XORed with
        // aig; those three must read it first.
        this.ajC.aiw = (this.ajC.afT | this.ajC.aig);
        this.ajC.ahc = (this.ajC.aiw & ~this.ajC.aif);
        this.ajC.agq ^= this.ajC.aiw;
        this.ajC.ajn = (this.ajC.aiw ^ this.ajC.agv);
        this.ajC.aiw = (this.ajC.agv & this.ajC.aiw);
        this.ajC.aiw ^= this.ajC.aig;
        this.ajC.ajq = (this.ajC.aiw & ~this.ajC.aif);
        // aiC = agv & ~afT is ORed with aif and combined with ajn, which still holds (afT | aig) ^
        // agv at this point, before ajn is rebound to afT ^ agj just below.
        this.ajC.aiC = (this.ajC.agv & ~this.ajC.afT);
        this.ajC.ajj = (this.ajC.aif | this.ajC.aiC);
        this.ajC.ajj ^= this.ajC.ajn;
        this.ajC.ajj |= this.ajC.agN;
        // ajn = afT ^ agj is the common input of agO, aiY, ahL, ahs and aim in the following
        // statements and is not written again until it is XORed into ail, so all of them see the
        // same value.
        this.ajC.ajn = (this.ajC.afT ^ this.ajC.agj);
        this.ajC.agO = (this.ajC.ajn & ~this.ajC.agz);
        this.ajC.agO ^= this.ajC.afT;
        this.ajC.aiY = (this.ajC.agr & ~this.ajC.ajn);
        this.ajC.aiY ^= this.ajC.ahs;
        this.ajC.aiY = (this.ajC.ahu & ~this.ajC.aiY);
        this.ajC.ahL ^= this.ajC.ajn;
        this.ajC.ahL = (this.ajC.agr & ~this.ajC.ahL);
        this.ajC.ahL ^= this.ajC.agO;
        // agO is recomputed to the same ajn & ~agz as before, since that first copy was XORed with
        // afT and consumed by ahL; this copy is XORed with agj instead.
        this.ajC.agO = (this.ajC.ajn & ~this.ajC.agz);
        this.ajC.agO ^= this.ajC.agj;
        this.ajC.ahs = (this.ajC.agr & ~this.ajC.agO);
        this.ajC.ahs ^= this.ajC.afT;
        this.ajC.ahs &= this.ajC.ahu;
        this.ajC.ahs ^= this.ajC.aiX;
        this.ajC.agO = (this.ajC.agr & ~this.ajC.agO);
        this.ajC.agO ^= this.ajC.aim;
        this.ajC.agO = (this.ajC.ahu & ~this.ajC.agO);
        this.ajC.aim = (this.ajC.agr & ~this.ajC.ajn);
        this.ajC.aim ^= this.ajC.aja;
        this.ajC.aim &= this.ajC.ahu;
        this.ajC.aim ^= this.ajC.ahL;
        // ahL takes aif | aim before aim is narrowed to aim & aif, so the two hold the union and
        // the intersection of the same aim with aif; swapping these lines would give ahL the
        // narrowed value.
        this.ajC.ahL = (this.ajC.aif | this.ajC.aim);
        this.ajC.aim &= this.ajC.aif;
        this.ajC.ail ^= this.ajC.ajn;
        this.ajC.ajm ^= this.ajC.ail;
        this.ajC.aiY ^= this.ajC.ajm;
        this.ajC.ajm = (this.ajC.aif | this.ajC.aiY);
        this.ajC.ajm ^= this.ajC.ahs;
        // ahS is accumulated, not replaced, so it depends on what earlier calls left there; ajm is
        // then rebound to ahD ^ ahS, which already sees the updated ahS.
        this.ajC.ahS ^= this.ajC.ajm;
        this.ajC.ajm = (this.ajC.ahD ^ this.ajC.ahS);
        this.ajC.aiY = (this.ajC.aif & this.ajC.aiY);
        this.ajC.aiY ^= this.ajC.ahs;
        this.ajC.aiW ^= this.ajC.aiY;
        // aid keeps its own bits only where aiW is set, is XORed with aip, and is folded into agD;
        // aid and aip are then overwritten with plain combinations of aiW and agA.
        this.ajC.aid = (this.ajC.aiW & this.ajC.aid);
        this.ajC.aid ^= this.ajC.aip;
        this.ajC.agD ^= this.ajC.aid;
        this.ajC.aid = (this.ajC.aiW ^ this.ajC.agA);
        this.ajC.aip = (this.ajC.agA & this.ajC.aiW);
        this.ajC.afU = (this.ajC.aiW & ~this.ajC.afU);
        this.ajC.afU ^= this.ajC.ajf;
        this.ajC.ahu ^= this.ajC.afU;
        this.ajC.afU = (this.ajC.agA & ~this.ajC.aiW);
        this.ajC.ajf = (this.ajC.agA & ~this.ajC.aiW);
        // agU and aht are masked by aiW from opposite sides, agU as aiW & ~agU and aht as aht &
        // ~aiW, and both are XORed with aje; agU is then folded into agt, while aht is also XORed
        // with aiM.
        this.ajC.agU = (this.ajC.aiW & ~this.ajC.agU);
        this.ajC.agU ^= this.ajC.aje;
        this.ajC.agt ^= this.ajC.agU;
        this.ajC.agU = (this.ajC.agA & this.ajC.aiW);
        this.ajC.aht &= ~this.ajC.aiW;
        this.ajC.aht ^= this.ajC.aje;
        this.ajC.aht ^= this.ajC.aiM;
        this.ajC.ahh ^= this.ajC.ail;
        this.ajC.agO ^= this.ajC.ahh;
        this.ajC.ahL ^= this.ajC.agO;
        this.ajC.agw ^= this.ajC.ahL;
        // agw was just updated, and aiG, ajg and aha are each combined with it and folded into
        // aiT, afV and agJ in turn; each target must take its value before the scratch name is
        // reused.
        this.ajC.aiG &= this.ajC.agw;
        this.ajC.aiG ^= this.ajC.ahe;
        this.ajC.aiT ^= this.ajC.aiG;
        this.ajC.ajg &= this.ajC.agw;
        this.ajC.ajg ^= this.ajC.ajs;
        this.ajC.afV ^= this.ajC.ajg;
        this.ajC.aha = (this.ajC.agw & ~this.ajC.aha);
        this.ajC.aha ^= this.ajC.ahk;
        this.ajC.agJ ^= this.ajC.aha;
        // aha, ahk, ajg and ajs all receive the same agJ & agt and then diverge: ajs is XORed with
        // agB, ahk with aiZ, ajg with ahK, and aha is combined with aiN further down.
        this.ajC.aha = (this.ajC.agJ & this.ajC.agt);
        this.ajC.ahk = (this.ajC.agJ & this.ajC.agt);
        this.ajC.ajg = (this.ajC.agJ & this.ajC.agt);
        this.ajC.ajs = (this.ajC.agJ & this.ajC.agt);
        this.ajC.aix = (this.ajC.agw & ~this.ajC.aix);
        this.ajC.aix ^= this.ajC.afP;
        this.ajC.agj ^= this.ajC.aix;
        this.ajC.aix = (this.ajC.ahu | this.ajC.agj);
        this.ajC.aim ^= this.ajC.agO;
        this.ajC.aiH ^= this.ajC.aim;
        // From here aiH acts as the common selector: most fields are ANDed with aiH or its
        // complement, XORed with a partner and then ORed with or masked by afQ. aiH has just
        // absorbed aim, so all of these see the updated aiH.
        this.ajC.ahY &= this.ajC.aiH;
        this.ajC.ahY ^= this.ajC.ajd;
        this.ajC.agW &= this.ajC.aiH;
        this.ajC.agW ^= this.ajC.ahH;
        this.ajC.agW = (this.ajC.agW & ~this.ajC.afQ);
        this.ajC.agW ^= this.ajC.ahY;
        this.ajC.ahY = (this.ajC.aiH & ~this.ajC.ahr);
        this.ajC.ahY ^= this.ajC.ajh;
        this.ajC.ahY |= this.ajC.afQ;
        this.ajC.ajh = (this.ajC.aiH & ~this.ajC.aiA);
        this.ajC.ajh ^= this.ajC.agh;
        this.ajC.ajh |= this.ajC.afQ;
        this.ajC.ahE = (this.ajC.aiH & ~this.ajC.ahE);
        this.ajC.ahE ^= this.ajC.aiA;
        this.ajC.ahE &= this.ajC.afQ;
        this.ajC.agS &= this.ajC.aiH;
        this.ajC.agS ^= this.ajC.agC;
        // ajd was already read in its entry form when ahY was first built; only now is it widened
        // with aiH and XORed with ahr, and both ahY and ahE take this new value.
        this.ajC.ajd |= this.ajC.aiH;
        this.ajC.ajd ^= this.ajC.ahr;
        this.ajC.ahY ^= this.ajC.ajd;
        this.ajC.ahE ^= this.ajC.ajd;
        this.ajC.ahM ^= this.ajC.aiH;
        this.ajC.ajh ^= this.ajC.ahM;
        this.ajC.aiZ &= this.ajC.aiH;
        this.ajC.aiZ ^= this.ajC.ahH;
        this.ajC.aiZ |= this.ajC.afQ;
        this.ajC.aiZ ^= this.ajC.agS;
        this.ajC.agS = (this.ajC.agh & ~this.ajC.aiH);
        this.ajC.agS |= this.ajC.afQ;
        this.ajC.ahH = (this.ajC.aiH & ~this.ajC.ahH);
        this.ajC.ahH ^= this.ajC.ahF;
        this.ajC.agS ^= this.ajC.ahH;
        this.ajC.ahH = (this.ajC.aiH & ~this.ajC.agm);
        this.ajC.ahH ^= this.ajC.ahi;
        this.ajC.ahH = (this.ajC.ahH & ~this.ajC.afQ);
        // agh is XORed with aiH only after ajh and agS have read its entry value.
        this.ajC.agh ^= this.ajC.aiH;
        this.ajC.ahH ^= this.ajC.agh;
        this.ajC.aiu = (this.ajC.aiH & ~this.ajC.aiu);
        this.ajC.aiu ^= this.ajC.aiQ;
        this.ajC.aiu |= this.ajC.afQ;
        this.ajC.ajp &= this.ajC.aiH;
        this.ajC.ajp ^= this.ajC.ajr;
        this.ajC.aiu ^= this.ajC.ajp;
        // ajp and ajr start from the same agv & ~afT; ajp keeps it until it is later XORed with
        // ahB, while ajr is XORed with aig and masked by aif.
        this.ajC.ajp = (this.ajC.agv & ~this.ajC.afT);
        this.ajC.ajr = (this.ajC.agv & ~this.ajC.afT);
        this.ajC.ajr ^= this.ajC.aig;
        this.ajC.ajr = (this.ajC.ajr & ~this.ajC.aif);
        // aiQ holds aiM | afT only for the three masks below, then is replaced by aiM & afT; that
        // second value is not overwritten until it is XORed into aiY much further on.
        this.ajC.aiQ = (this.ajC.aiM | this.ajC.afT);
        this.ajC.agh = (this.ajC.agv & ~this.ajC.aiQ);
        this.ajC.ahi = (this.ajC.agv & ~this.ajC.aiQ);
        this.ajC.ahi ^= this.ajC.aig;
        // (agv & ~aiQ) ^ aiQ reduces to agv | aiQ, so aig is the union of agv, aiM and afT.
        this.ajC.aig = (this.ajC.agv & ~this.ajC.aiQ);
        this.ajC.aig ^= this.ajC.aiQ;
        this.ajC.aiQ = (this.ajC.aiM & this.ajC.afT);
        // ahF = afT & ~aiM; the later AND afT & ~ahF reduces to afT & aiM, which is the value aiC
        // takes below.
        this.ajC.ahF = (this.ajC.afT & ~this.ajC.aiM);
        this.ajC.ajr ^= this.ajC.ahF;
        this.ajC.ajr |= this.ajC.agN;
        this.ajC.ajr ^= this.ajC.agL;
        // (agv & ~ahF) ^ ahF reduces to agv | ahF; agL then keeps only the bits of aif outside
        // that union before being XORed with aiC, which still holds agv & ~afT.
        this.ajC.agL = (this.ajC.agv & ~this.ajC.ahF);
        this.ajC.agL ^= this.ajC.ahF;
        this.ajC.agL = (this.ajC.aif & ~this.ajC.agL);
        this.ajC.agL ^= this.ajC.aiC;
        this.ajC.agL |= this.ajC.agN;
        this.ajC.aiC = (this.ajC.afT & ~this.ajC.ahF);
        this.ajC.ahM = (this.ajC.aif | this.ajC.aiC);
        this.ajC.ahB ^= this.ajC.aiC;
        this.ajC.ajj ^= this.ajC.ahB;
        // (agv & ahF) ^ ahF reduces to ahF & ~agv, so ahB briefly holds the bits of afT that are
        // clear in both aiM and agv.
        this.ajC.ahB = (this.ajC.agv & this.ajC.ahF);
        this.ajC.ahB ^= this.ajC.ahF;
        this.ajC.ajd = (this.ajC.ahB & this.ajC.aif);
        this.ajC.ajd ^= this.ajC.aiC;
        this.ajC.ajd |= this.ajC.agN;
        this.ajC.ahc ^= this.ajC.ahB;
        this.ajC.ahc |= this.ajC.agN;
        this.ajC.aiC = (this.ajC.aif | this.ajC.ahB);
        this.ajC.aiC ^= this.ajC.aiw;
        this.ajC.ajd ^= this.ajC.aiC;
        this.ajC.ahM ^= this.ajC.ahB;
        this.ajC.ahM &= ~this.ajC.agN;
        // ahB is set to aiM ^ afT and then not written again until the very last statement, so
        // every later read of ahB sees aiM and afT as they stood here, even after both are changed
        // further down.
        this.ajC.ahB = this.ajC.aiM;
        this.ajC.ahB ^= this.ajC.afT;
        this.ajC.ahK ^= this.ajC.ahB;
        this.ajC.ahK &= ~this.ajC.aif;
        this.ajC.ahK ^= this.ajC.aig;
        this.ajC.ahM ^= this.ajC.ahK;
        // ahM keeps the bits of aih where the old ahM is clear, is XORed with ajd, and is then
        // folded into ait; ahM is immediately reused for a product built from the new ait.
        this.ajC.ahM = (this.ajC.aih & ~this.ajC.ahM);
        this.ajC.ahM ^= this.ajC.ajd;
        this.ajC.ait ^= this.ajC.ahM;
        // This block crosses ago, ait and afY, filters the results by agw, and ORs or masks them
        // with ahP; ajd = afY ^ ait and aiC = afY & ~ait are the shared building blocks and are
        // read several times before being rebound.
        this.ajC.ahM = (this.ajC.ago & this.ajC.ait);
        this.ajC.ahM = (this.ajC.ahM & ~this.ajC.agw);
        this.ajC.ahM = (this.ajC.ahP | this.ajC.ahM);
        this.ajC.ajd = (this.ajC.afY ^ this.ajC.ait);
        this.ajC.ahK = (this.ajC.ago & this.ajC.ajd);
        this.ajC.aig = (this.ajC.ajd ^ this.ajC.ago);
        this.ajC.aiC = (this.ajC.afY & ~this.ajC.ait);
        this.ajC.aiw = (this.ajC.ago & this.ajC.aiC);
        this.ajC.aiw = (this.ajC.afY ^ this.ajC.aiw);
        this.ajC.ahr = (this.ajC.aiw | this.ajC.agw);
        this.ajC.ahr = (this.ajC.afY ^ this.ajC.ahr);
        this.ajC.ahr = (this.ajC.ahP | this.ajC.ahr);
        this.ajC.aiA = (this.ajC.ago & this.ajC.aiC);
        this.ajC.aim = (this.ajC.agw & ~this.ajC.aiA);
        this.ajC.aim = (this.ajC.afY ^ this.ajC.aim);
        this.ajC.agO = (this.ajC.agw & ~this.ajC.aiA);
        this.ajC.agO = (this.ajC.ajd ^ this.ajC.agO);
        this.ajC.aiA = (this.ajC.agw & this.ajC.aiA);
        this.ajC.aiA = (this.ajC.ago ^ this.ajC.aiA);
        this.ajC.aiA = (this.ajC.aiA & ~this.ajC.ahP);
        this.ajC.aiA = (this.ajC.agO ^ this.ajC.aiA);
        this.ajC.agO = (this.ajC.ago & ~this.ajC.aiC);
        this.ajC.agO ^= this.ajC.ait;
        // (ago & ~ait) ^ ait reduces to ago | ait; with ago = 1100 and ait = 1010 both forms give
        // 1110. afP keeps that union for aiG before being masked by ~agw.
        this.ajC.afP = (this.ajC.ago & ~this.ajC.ait);
        this.ajC.afP = (this.ajC.afP ^ this.ajC.ait);
        this.ajC.aiG = (this.ajC.afP & ~this.ajC.agw);
        this.ajC.aiG = (this.ajC.ago ^ this.ajC.aiG);
        this.ajC.aiG = (this.ajC.ahP | this.ajC.aiG);
        this.ajC.afP = (this.ajC.afP & ~this.ajC.agw);
        this.ajC.ajh = (this.ajC.ait & ~this.ajC.ajh);
        this.ajC.ajh ^= this.ajC.ahE;
        // agz absorbs ajh here, and the following fields are the basic two-input combinations of
        // the new agz with afV. ahe reduces to agz & ~afV, the same value as ahL, and ail reduces
        // to afV & ~agz, the same value as aje.
        this.ajC.agz ^= this.ajC.ajh;
        this.ajC.ajh = (this.ajC.afV ^ this.ajC.agz);
        this.ajC.ahE = (this.ajC.afV & this.ajC.agz);
        this.ajC.ahe = (this.ajC.agz & ~this.ajC.ahE);
        this.ajC.ahL = (this.ajC.agz & ~this.ajC.afV);
        this.ajC.ahh = (this.ajC.afV | this.ajC.agz);
        this.ajC.ail = (this.ajC.ahh & ~this.ajC.agz);
        this.ajC.aje = (this.ajC.afV & ~this.ajC.agz);
        // aiZ is masked by ait and XORed with ahY, then folded into ahz; the name is reused for a
        // new product at once, so ahz must be updated first.
        this.ajC.aiZ = (this.ajC.ait & ~this.ajC.aiZ);
        this.ajC.aiZ ^= this.ajC.ahY;
        this.ajC.ahz ^= this.ajC.aiZ;
        this.ajC.aiZ = (this.ajC.ait & this.ajC.afY);
        this.ajC.aiZ = (this.ajC.ago & this.ajC.aiZ);
        this.ajC.aiZ = (this.ajC.aiC ^ this.ajC.aiZ);
        this.ajC.aiZ = (this.ajC.agw & this.ajC.aiZ);
        // ahY = afY | ait here; aiY uses it masked against ago, and aiC is rebound to ahY ^ ago,
        // replacing the afY & ~ait value that the earlier products relied on.
        this.ajC.ahY = (this.ajC.afY | this.ajC.ait);
        this.ajC.aiY = (this.ajC.ago & ~this.ajC.ahY);
        this.ajC.aiY = (this.ajC.aiC ^ this.ajC.aiY);
        this.ajC.aiY = (this.ajC.aiY & ~this.ajC.agw);
        this.ajC.aiC = (this.ajC.ahY ^ this.ajC.ago);
        this.ajC.aiZ ^= this.ajC.aiC;
        this.ajC.ahr = (this.ajC.aiZ ^ this.ajC.ahr);
        this.ajC.ahK = (this.ajC.ahY ^ this.ajC.ahK);
        this.ajC.ahK |= this.ajC.agw;
        this.ajC.ahK = (this.ajC.aiw ^ this.ajC.ahK);
        // agW and aiu each end a short chain that is folded into ahd and ais respectively; both
        // names are reused right after, so the folds must stay in place.
        this.ajC.agW = (this.ajC.ait & ~this.ajC.agW);
        this.ajC.agW = (this.ajC.aiu ^ this.ajC.agW);
        this.ajC.ahd ^= this.ajC.agW;
        this.ajC.agW = (this.ajC.ago & ~this.ajC.ait);
        this.ajC.agW = (this.ajC.agw & ~this.ajC.agW);
        this.ajC.aiu = (this.ajC.ago & this.ajC.ait);
        this.ajC.aiu = (this.ajC.ajd ^ this.ajC.aiu);
        this.ajC.aiu |= this.ajC.agw;
        this.ajC.aiu = (this.ajC.afY ^ this.ajC.aiu);
        this.ajC.aiu = (this.ajC.aiu & ~this.ajC.ahP);
        this.ajC.aiu = (this.ajC.ahK ^ this.ajC.aiu);
        this.ajC.aiu = (this.ajC.afQ & ~this.ajC.aiu);
        this.ajC.aiu = (this.ajC.ahr ^ this.ajC.aiu);
        this.ajC.ais ^= this.ajC.aiu;
        this.ajC.ahH = (this.ajC.ait & ~this.ajC.ahH);
        this.ajC.ahH = (this.ajC.agS ^ this.ajC.ahH);
        this.ajC.agd ^= this.ajC.ahH;
        // With ahH = ait & ~afY, the AND ait & ~ahH reduces to ait & afY, which is what agS starts
        // from before the agw, ahP and afQ steps.
        this.ajC.ahH = (this.ajC.ait & ~this.ajC.afY);
        this.ajC.agS = (this.ajC.ait & ~this.ajC.ahH);
        this.ajC.agS = (this.ajC.agw & ~this.ajC.agS);
        this.ajC.agS = (this.ajC.ahP | this.ajC.agS);
        this.ajC.agS = (this.ajC.aim ^ this.ajC.agS);
        this.ajC.agS = (this.ajC.afQ & ~this.ajC.agS);
        this.ajC.afP = (this.ajC.ahH ^ this.ajC.afP);
        this.ajC.afP = (this.ajC.ahP | this.ajC.afP);
        this.ajC.afP = (this.ajC.aiY ^ this.ajC.afP);
        this.ajC.afP = (this.ajC.afQ & this.ajC.afP);
        this.ajC.afP = (this.ajC.aiA ^ this.ajC.afP);
        // agB absorbs afP here, and the long stretch that follows derives many fields from agB,
        // agt, agJ, ahz and afV. Pairs such as ajn and aja, both set to agJ & aiZ, start equal and
        // are then altered separately.
        this.ajC.agB ^= this.ajC.afP;
        this.ajC.afP = (this.ajC.agB & this.ajC.agt);
        this.ajC.aiA = (this.ajC.agJ & this.ajC.afP);
        this.ajC.aiA = (this.ajC.agB ^ this.ajC.aiA);
        this.ajC.aiA = (this.ajC.ahz & ~this.ajC.aiA);
        this.ajC.aiY = (this.ajC.agJ & this.ajC.afP);
        this.ajC.aim = (this.ajC.agJ & ~this.ajC.agB);
        this.ajC.aim = (this.ajC.agt ^ this.ajC.aim);
        this.ajC.aim |= this.ajC.ahz;
        // ahr = afV & ~(agB & afV) reduces to afV & ~agB, the same value afP receives later in
        // this block.
        this.ajC.aiu = (this.ajC.agB & this.ajC.afV);
        this.ajC.ahr = (this.ajC.afV & ~this.ajC.aiu);
        this.ajC.ajs ^= this.ajC.agB;
        this.ajC.ahK = (this.ajC.agJ & ~this.ajC.agB);
        this.ajC.ajd = (this.ajC.agB & ~this.ajC.afV);
        this.ajC.aiZ = (this.ajC.agt ^ this.ajC.agB);
        this.ajC.aiC = (this.ajC.agJ & ~this.ajC.aiZ);
        this.ajC.aiC = (this.ajC.agt ^ this.ajC.aiC);
        this.ajC.aiC = (this.ajC.ahz & this.ajC.aiC);
        this.ajC.aiC = (this.ajC.agB ^ this.ajC.aiC);
        this.ajC.ahs = (this.ajC.agJ & ~this.ajC.aiZ);
        this.ajC.ahs ^= this.ajC.afP;
        this.ajC.ahs = (this.ajC.ahs & ~this.ajC.ahz);
        this.ajC.ajn = (this.ajC.agJ & this.ajC.aiZ);
        this.ajC.aja = (this.ajC.agJ & this.ajC.aiZ);
        this.ajC.ahk ^= this.ajC.aiZ;
        this.ajC.ahk = (this.ajC.ahk & ~this.ajC.ahz);
        this.ajC.aiX = (this.ajC.agJ & ~this.ajC.aiZ);
        this.ajC.aji = (this.ajC.agB & this.ajC.agd);
        this.ajC.ajo = (this.ajC.agt | this.ajC.agB);
        this.ajC.ahK = (this.ajC.ajo ^ this.ajC.ahK);
        this.ajC.ahV = (this.ajC.ahK | this.ajC.ahz);
        this.ajC.ahV = (this.ajC.aja ^ this.ajC.ahV);
        this.ajC.aiA = (this.ajC.ahK ^ this.ajC.aiA);
        this.ajC.ajo = (this.ajC.agJ & ~this.ajC.ajo);
        this.ajC.ajo = (this.ajC.afP ^ this.ajC.ajo);
        this.ajC.ahk = (this.ajC.ajo ^ this.ajC.ahk);
        this.ajC.ajo = (this.ajC.ahz & this.ajC.ajo);
        this.ajC.afP = (this.ajC.afV & ~this.ajC.agB);
        // ahK = agt & ~agB; after its reads, it is ORed with agB, which reduces to agt | agB and
        // matches ajo as first set in this block.
        this.ajC.ahK = (this.ajC.agt & ~this.ajC.agB);
        this.ajC.ajn = (this.ajC.ahK ^ this.ajC.ajn);
        this.ajC.aim = (this.ajC.ajn ^ this.ajC.aim);
        this.ajC.ajn = (this.ajC.ahK | this.ajC.ahz);
        this.ajC.ajk = (this.ajC.agJ & ~this.ajC.ahK);
        this.ajC.ajg ^= this.ajC.ahK;
        this.ajC.ahJ = (this.ajC.ajg & ~this.ajC.ahz);
        this.ajC.ahJ = (this.ajC.ajs ^ this.ajC.ahJ);
        this.ajC.ajg = (this.ajC.ajg & ~this.ajC.ahz);
        this.ajC.ajg = (this.ajC.agt ^ this.ajC.ajg);
        this.ajC.ahK = (this.ajC.ahK | this.ajC.agB);
        this.ajC.aiV = (this.ajC.agJ & this.ajC.ahK);
        this.ajC.aiV = (this.ajC.aiV & ~this.ajC.ahz);
        this.ajC.aiX = (this.ajC.ahK ^ this.ajC.aiX);
        this.ajC.aiX = (this.ajC.ahz & this.ajC.aiX);
        this.ajC.aiX = (this.ajC.aja ^ this.ajC.aiX);
        this.ajC.aja = (this.ajC.agJ & this.ajC.ahK);
        this.ajC.aja = (this.ajC.ahK ^ this.ajC.aja);
        this.ajC.aja = (this.ajC.aja & ~this.ajC.ahz);
        this.ajC.aja = (this.ajC.ajs ^ this.ajC.aja);
        // ahK = (agB | afV) & ~afV reduces to agB & ~afV, equal to ajd from earlier in this block;
        // ahX is agd ORed with it.
        this.ajC.ajs = (this.ajC.agB | this.ajC.afV);
        this.ajC.ahK = (this.ajC.ajs & ~this.ajC.afV);
        this.ajC.ahX = (this.ajC.agd | this.ajC.ahK);
        this.ajC.aiN = (this.ajC.agB & ~this.ajC.agt);
        this.ajC.aiY = (this.ajC.aiN ^ this.ajC.aiY);
        this.ajC.ajo = (this.ajC.aiY ^ this.ajC.ajo);
        this.ajC.aiY = (this.ajC.aiY & ~this.ajC.ahz);
        this.ajC.aiY = (this.ajC.agB ^ this.ajC.aiY);
        this.ajC.ajk = (this.ajC.aiN ^ this.ajC.ajk);
        this.ajC.ajn = (this.ajC.ajk ^ this.ajC.ajn);
        this.ajC.ajk = (this.ajC.agJ & this.ajC.aiN);
        this.ajC.ajk = (this.ajC.aiZ ^ this.ajC.ajk);
        this.ajC.aiV = (this.ajC.ajk ^ this.ajC.aiV);
        this.ajC.aha = (this.ajC.aiN ^ this.ajC.aha);
        this.ajC.ajk = (this.ajC.aha & ~this.ajC.ahz);
        this.ajC.ajk = (this.ajC.aiN ^ this.ajC.ajk);
        this.ajC.aha = (this.ajC.aha & ~this.ajC.ahz);
        this.ajC.aha = (this.ajC.agJ ^ this.ajC.aha);
        // aiN is rebound to agB ^ afV only after every use of its earlier value agB & ~agt by ajk,
        // aiY and aha.
        this.ajC.aiN = (this.ajC.agB ^ this.ajC.afV);
        this.ajC.aiZ = (this.ajC.ago & this.ajC.ahH);
        this.ajC.agW = (this.ajC.aiZ ^ this.ajC.agW);
        this.ajC.agW = (this.ajC.agW & ~this.ajC.ahP);
        this.ajC.aiZ = (this.ajC.agw & ~this.ajC.ahH);
        this.ajC.aiZ = (this.ajC.aig ^ this.ajC.aiZ);
        this.ajC.agW = (this.ajC.aiZ ^ this.ajC.agW);
        // agS combines its earlier ahP and afQ product with agW and then with agv; agv is only
        // read in this method, so this is its value on entry.
        this.ajC.agS = (this.ajC.agW ^ this.ajC.agS);
        this.ajC.agS = (this.ajC.agS ^ this.ajC.agv);
        this.ajC.ahH = (this.ajC.ago & ~this.ajC.ahH);
        this.ajC.ahH ^= this.ajC.ahY;
        this.ajC.ahY = (this.ajC.agw & ~this.ajC.ahH);
        this.ajC.ahY = (this.ajC.agO ^ this.ajC.ahY);
        this.ajC.aiG = (this.ajC.ahY ^ this.ajC.aiG);
        this.ajC.aiG = (this.ajC.afQ & ~this.ajC.aiG);
        this.ajC.ahH = (this.ajC.agw & this.ajC.ahH);
        this.ajC.ahH = (this.ajC.aiw ^ this.ajC.ahH);
        this.ajC.ahM = (this.ajC.ahH ^ this.ajC.ahM);
        this.ajC.aiG = (this.ajC.ahM ^ this.ajC.aiG);
        // agH absorbs aiG here. aiG and ahM are then both set to afV & agH and later diverge, aiG
        // through aiJ and ahM through ahI.
        this.ajC.agH ^= this.ajC.aiG;
        this.ajC.aiG = (this.ajC.afV & this.ajC.agH);
        this.ajC.ahM = (this.ajC.afV & this.ajC.agH);
        this.ajC.ail = (this.ajC.agH & ~this.ajC.ail);
        this.ajC.agh = (this.ajC.ahB ^ this.ajC.agh);
        this.ajC.ajq = (this.ajC.agh ^ this.ajC.ajq);
        this.ajC.ajp = (this.ajC.ahB ^ this.ajC.ajp);
        this.ajC.agG ^= this.ajC.ajp;
        this.ajC.agL ^= this.ajC.agG;
        this.ajC.agG = (this.ajC.agv & ~this.ajC.ahB);
        this.ajC.agG ^= this.ajC.aiM;
        this.ajC.agG = (this.ajC.agG & ~this.ajC.agN);
        this.ajC.agG = (this.ajC.ahi ^ this.ajC.agG);
        this.ajC.agG = (this.ajC.aih & ~this.ajC.agG);
        this.ajC.agL ^= this.ajC.agG;
        // agi absorbs the agG built just above; agG is then rebound to (afS | agi) & ~afS, which
        // reduces to agi & ~afS.
        this.ajC.agi ^= this.ajC.agG;
        this.ajC.agG = (this.ajC.afS | this.ajC.agi);
        this.ajC.agG &= ~this.ajC.afS;
        // agL, ahi, aiM and ajp all take agy | agG; agL is then XORed with afS while the other
        // three keep the plain union until their own updates.
        this.ajC.agL = (this.ajC.agy | this.ajC.agG);
        this.ajC.agL ^= this.ajC.afS;
        this.ajC.ahi = (this.ajC.agy | this.ajC.agG);
        this.ajC.aiM = (this.ajC.agy | this.ajC.agG);
        this.ajC.ajp = (this.ajC.agy | this.ajC.agG);
        this.ajC.agh = (this.ajC.afS & ~this.ajC.agi);
        this.ajC.agh = (this.ajC.agh & ~this.ajC.agy);
        this.ajC.agh = (this.ajC.agG ^ this.ajC.agh);
        this.ajC.agh = (this.ajC.aiy & ~this.ajC.agh);
        this.ajC.agG = (this.ajC.agi & this.ajC.afS);
        this.ajC.ahH = (this.ajC.afS & ~this.ajC.agG);
        this.ajC.aiw = (this.ajC.agy | this.ajC.ahH);
        this.ajC.aiw = (this.ajC.agG ^ this.ajC.aiw);
        this.ajC.agG = (this.ajC.agi & ~this.ajC.afS);
        this.ajC.ahi = (this.ajC.agG ^ this.ajC.ahi);
        this.ajC.ahi = (this.ajC.aiy & ~this.ajC.ahi);
        this.ajC.ahY = (this.ajC.agG & ~this.ajC.agy);
        this.ajC.ahY = (this.ajC.aiy & ~this.ajC.ahY);
        this.ajC.agG = (this.ajC.agG & ~this.ajC.agy);
        this.ajC.agG = (this.ajC.ahH ^ this.ajC.agG);
        this.ajC.ahi = (this.ajC.agG ^ this.ajC.ahi);
        this.ajC.ahY = (this.ajC.agG ^ this.ajC.ahY);
        this.ajC.agG = (this.ajC.aiy & this.ajC.agi);
        this.ajC.ahH = (this.ajC.agi ^ this.ajC.afS);
        this.ajC.aiM = (this.ajC.ahH ^ this.ajC.aiM);
        this.ajC.agG = (this.ajC.aiM ^ this.ajC.agG);
        this.ajC.aiM = (this.ajC.aiy & this.ajC.ahH);
        this.ajC.aiM = (this.ajC.agL ^ this.ajC.aiM);
        this.ajC.aiM = (this.ajC.aiM & this.ajC.aga);
        this.ajC.agL = (this.ajC.agy | this.ajC.ahH);
        this.ajC.agL = (this.ajC.agi ^ this.ajC.agL);
        this.ajC.agh = (this.ajC.agL ^ this.ajC.agh);
        this.ajC.aiM = (this.ajC.agh ^ this.ajC.aiM);
        // agh must be taken before aiM is masked: agh keeps the bits set in aii and clear in aiM,
        // and aiM then drops the bits set in aii, so the two results are disjoint and together
        // form aiM ^ aii.
        this.ajC.agh = (this.ajC.aii & ~this.ajC.aiM);
        this.ajC.aiM = (this.ajC.aiM & ~this.ajC.aii);
        this.ajC.agL = (this.ajC.agy | this.ajC.ahH);
        this.ajC.agL = (this.ajC.afS ^ this.ajC.agL);
        this.ajC.agO = (this.ajC.aiy & ~this.ajC.agL);
        this.ajC.agO = (this.ajC.ajp ^ this.ajC.agO);
        this.ajC.agO = (this.ajC.aga & this.ajC.agO);
        this.ajC.agO = (this.ajC.ahi ^ this.ajC.agO);
        this.ajC.agh = (this.ajC.agO ^ this.ajC.agh);
        // agZ absorbs agh, and each of the next eight fields selects one partner by agZ, as agZ &
        // x or agZ & ~x, and XORs another. With agZ = 1100, ajk = 1010 and aiY = 0110, ajk becomes
        // 1000 ^ 0110 = 1110.
        this.ajC.agZ ^= this.ajC.agh;
        this.ajC.ajk = (this.ajC.agZ & this.ajC.ajk);
        this.ajC.ajk = (this.ajC.aiY ^ this.ajC.ajk);
        this.ajC.aiA = (this.ajC.agZ & this.ajC.aiA);
        this.ajC.aiA = (this.ajC.ajn ^ this.ajC.aiA);
        this.ajC.ahJ = (this.ajC.agZ & ~this.ajC.ahJ);
        this.ajC.ahJ = (this.ajC.aja ^ this.ajC.ahJ);
        this.ajC.ajg = (this.ajC.agZ & ~this.ajC.ajg);
        this.ajC.ajg = (this.ajC.aiV ^ this.ajC.ajg);
        this.ajC.ahs = (this.ajC.agZ & ~this.ajC.ahs);
        this.ajC.ahs = (this.ajC.ahk ^ this.ajC.ahs);
        this.ajC.ahV = (this.ajC.agZ & this.ajC.ahV);
        this.ajC.ahV = (this.ajC.aiX ^ this.ajC.ahV);
        this.ajC.ajo = (this.ajC.agZ & ~this.ajC.ajo);
        this.ajC.ajo = (this.ajC.aim ^ this.ajC.ajo);
        this.ajC.aha = (this.ajC.agZ & this.ajC.aha);
        this.ajC.aha = (this.ajC.aiC ^ this.ajC.aha);
        this.ajC.aiM = (this.ajC.agO ^ this.ajC.aiM);
        this.ajC.agP ^= this.ajC.aiM;
        this.ajC.agL = (this.ajC.aiy & ~this.ajC.agL);
        this.ajC.agL = (this.ajC.afS ^ this.ajC.agL);
        this.ajC.agL = (this.ajC.aga & ~this.ajC.agL);
        this.ajC.agL = (this.ajC.agG ^ this.ajC.agL);
        this.ajC.ahH = (this.ajC.aiy & this.ajC.ahH);
        this.ajC.ahH = (this.ajC.aiw ^ this.ajC.ahH);
        this.ajC.ahH = (this.ajC.aga & this.ajC.ahH);
        this.ajC.ahH = (this.ajC.ahY ^ this.ajC.ahH);
        this.ajC.ahY = (this.ajC.aii & ~this.ajC.ahH);
        this.ajC.ahY = (this.ajC.agL ^ this.ajC.ahY);
        this.ajC.afZ ^= this.ajC.ahY;
        // (afZ & ~agD) ^ agD reduces to afZ | agD, and (afZ & agD) ^ agD reduces to agD & ~afZ;
        // afZ has just absorbed ahY, so both see its new value.
        this.ajC.ahY = (this.ajC.afZ & ~this.ajC.agD);
        this.ajC.ahY = (this.ajC.agD ^ this.ajC.ahY);
        this.ajC.aiw = (this.ajC.afZ & this.ajC.agD);
        this.ajC.agG = (this.ajC.afZ & this.ajC.agD);
        this.ajC.agG = (this.ajC.agD ^ this.ajC.agG);
        this.ajC.aiM = (this.ajC.agG & ~this.ajC.ais);
        this.ajC.aiM = (this.ajC.aiw ^ this.ajC.aiM);
        this.ajC.agG = (this.ajC.agG & ~this.ajC.ais);
        this.ajC.aiw = (this.ajC.afZ & ~this.ajC.agD);
        this.ajC.ahH = (this.ajC.ahH & ~this.ajC.aii);
        this.ajC.ahH = (this.ajC.agL ^ this.ajC.ahH);
        this.ajC.ahH = (this.ajC.ahH ^ this.ajC.aih);
        // agL copies ahH and is masked by ~aht; ORing aht back gives ahH | aht, so agO and aiC
        // hold the same value, and aim and aiX both take ahd | aiC.
        this.ajC.agL = this.ajC.ahH;
        this.ajC.agL = (this.ajC.agL & ~this.ajC.aht);
        this.ajC.agO = (this.ajC.agL | this.ajC.aht);
        this.ajC.aiC = (this.ajC.ahH | this.ajC.aht);
        this.ajC.aim = (this.ajC.ahd | this.ajC.aiC);
        this.ajC.aiX = (this.ajC.ahd | this.ajC.aiC);
        // ahk, aiV, aja and ajn are the basic combinations of ahH with aht; aja is aht & ~ahH, so
        // ajn = aht & ~aja reduces to aht & ahH.
        this.ajC.ahk = (this.ajC.ahH ^ this.ajC.aht);
        this.ajC.aiV = (this.ajC.aht & this.ajC.ahH);
        this.ajC.aja = (this.ajC.aht & ~this.ajC.ahH);
        this.ajC.aiX = (this.ajC.aja ^ this.ajC.aiX);
        this.ajC.ajn = (this.ajC.aht & ~this.ajC.aja);
        this.ajC.aiY = (this.ajC.agv & this.ajC.ahB);
        this.ajC.aiY = (this.ajC.aiQ ^ this.ajC.aiY);
        // aij is XORed with aiY, masked by agN, XORed with ajq, ANDed with aih and XORed with ajr
        // before being folded into aiq; every field in the block below then reads the updated aiq.
        this.ajC.aij ^= this.ajC.aiY;
        this.ajC.aij = (this.ajC.aij & ~this.ajC.agN);
        this.ajC.aij ^= this.ajC.ajq;
        this.ajC.aij = (this.ajC.aih & this.ajC.aij);
        this.ajC.aij ^= this.ajC.ajr;
        this.ajC.aiq ^= this.ajC.aij;
        this.ajC.aij = (this.ajC.afO ^ this.ajC.aiq);
        this.ajC.ajr = (this.ajC.agy | this.ajC.aiq);
        this.ajC.ajq = (this.ajC.aiq & ~this.ajC.agK);
        this.ajC.ajq = (this.ajC.aiz ^ this.ajC.ajq);
        this.ajC.ajq = (this.ajC.ags | this.ajC.ajq);
        this.ajC.aiY = (this.ajC.ahO & ~this.ajC.aiq);
        this.ajC.aiY = (this.ajC.ajt ^ this.ajC.aiY);
        this.ajC.aiY = (this.ajC.ags | this.ajC.aiY);
        // Many fields here are updated as aiq combined with the field's own value, XORed with a
        // partner and ORed with ags, reusing the field's name for the result; aiz is built from
        // agK before agK itself is rebound to a product of aiq and ahO, so that order must hold.
        this.ajC.aiO = (this.ajC.aiq & ~this.ajC.aiO);
        this.ajC.aiO = (this.ajC.afR ^ this.ajC.aiO);
        this.ajC.ajq = (this.ajC.aiO ^ this.ajC.ajq);
        this.ajC.aiO = (this.ajC.aiq & this.ajC.agc);
        this.ajC.aiO = (this.ajC.agg ^ this.ajC.aiO);
        this.ajC.aiO = (this.ajC.ags | this.ajC.aiO);
        this.ajC.aiO = (this.ajC.aij ^ this.ajC.aiO);
        this.ajC.aiz = (this.ajC.aiq & ~this.ajC.aiz);
        this.ajC.aiz = (this.ajC.agK ^ this.ajC.aiz);
        this.ajC.aiz = (this.ajC.ags | this.ajC.aiz);
        this.ajC.agK = (this.ajC.aiq & this.ajC.ahO);
        // (aiq & ahO) ^ ahO reduces to ahO & ~aiq, and (agK & ~ags) ^ agK then reduces to agK &
        // ags, so aij is ahO & ags with aiq cleared, ORed with agA.
        this.ajC.agK = (this.ajC.ahO ^ this.ajC.agK);
        this.ajC.aij = (this.ajC.agK & ~this.ajC.ags);
        this.ajC.aij = (this.ajC.agK ^ this.ajC.aij);
        this.ajC.aij = (this.ajC.aij | this.ajC.agA);
        this.ajC.agK = (this.ajC.aiq & ~this.ajC.ahD);
        this.ajC.agg = (this.ajC.ahS & this.ajC.agK);
        this.ajC.afR = (this.ajC.agK ^ this.ajC.ahS);
        this.ajC.afR = (this.ajC.afR & this.ajC.agy);
        this.ajC.afR = (this.ajC.afR & ~this.ajC.ajt);
        this.ajC.aiQ = (this.ajC.agK & this.ajC.agy);
        this.ajC.aiU = (this.ajC.aiq & ~this.ajC.aiU);
        this.ajC.aiU = (this.ajC.aiv ^ this.ajC.aiU);
        this.ajC.agf = (this.ajC.aiU ^ this.ajC.agf);
        this.ajC.aij = (this.ajC.agf ^ this.ajC.aij);
        // ahW absorbs aij, and the block that follows builds many combinations of afZ, agD, ahW
        // and ais; aij, agh, aiU and afW are each reused several times as scratch and their values
        // shift between reads.
        this.ajC.ahW = (this.ajC.aij ^ this.ajC.ahW);
        this.ajC.aij = (this.ajC.agD ^ this.ajC.ahW);
        this.ajC.agf = (this.ajC.aij ^ this.ajC.afZ);
        this.ajC.agf |= this.ajC.ais;
        this.ajC.aiU = (this.ajC.afZ & ~this.ajC.aij);
        // (afZ & ~aij) ^ aij reduces to afZ | aij, which aiv then ORs with ais.
        this.ajC.aiv = (this.ajC.afZ & ~this.ajC.aij);
        this.ajC.aiv = (this.ajC.aiv ^ this.ajC.aij);
        this.ajC.aiv = (this.ajC.aiv | this.ajC.ais);
        this.ajC.agh = (this.ajC.ahW & ~this.ajC.agD);
        this.ajC.aiw = (this.ajC.agh ^ this.ajC.aiw);
        this.ajC.aiw = (this.ajC.ais & this.ajC.aiw);
        this.ajC.aiw = (this.ajC.ahY ^ this.ajC.aiw);
        this.ajC.ahi = (this.ajC.ahW & ~this.ajC.agh);
        this.ajC.ahi = (this.ajC.afZ & ~this.ajC.ahi);
        this.ajC.ahi ^= this.ajC.agh;
        this.ajC.ahi |= this.ajC.ais;
        this.ajC.ajp = (this.ajC.afZ & this.ajC.agh);
        this.ajC.ajp = (this.ajC.ajp & ~this.ajC.ais);
        this.ajC.agW = (this.ajC.agh & ~this.ajC.ais);
        this.ajC.agW ^= this.ajC.afZ;
        this.ajC.aiZ = (this.ajC.agh ^ this.ajC.afZ);
        this.ajC.aig = (this.ajC.aiZ | this.ajC.ais);
        this.ajC.aig = (this.ajC.ahY ^ this.ajC.aig);
        this.ajC.ahY = (this.ajC.afZ & ~this.ajC.agh);
        this.ajC.ahY = (this.ajC.aij ^ this.ajC.ahY);
        this.ajC.aij = (this.ajC.ahY | this.ajC.ais);
        this.ajC.ahY ^= this.ajC.ais;
        // afW = agD & ~ahW; aiU is first XORed with it and folded into agG, then rebound to ahW |
        // afW, which reduces to ahW | agD, and that union masks afZ several times below.
        this.ajC.afW = (this.ajC.agD & ~this.ajC.ahW);
        this.ajC.aiU = (this.ajC.afW ^ this.ajC.aiU);
        this.ajC.agG = (this.ajC.aiU ^ this.ajC.agG);
        this.ajC.aiU = (this.ajC.ahW | this.ajC.afW);
        this.ajC.ahv = (this.ajC.afZ & this.ajC.aiU);
        this.ajC.ahv = (this.ajC.afW ^ this.ajC.ahv);
        this.ajC.ajl = (this.ajC.ais & this.ajC.aiU);
        this.ajC.ajl = (this.ajC.aiZ ^ this.ajC.ajl);
        this.ajC.aiZ = (this.ajC.afZ & this.ajC.aiU);
        this.ajC.aiZ = (this.ajC.agh ^ this.ajC.aiZ);
        this.ajC.aiZ ^= this.ajC.ais;
        this.ajC.aiS = (this.ajC.afZ & this.ajC.aiU);
        this.ajC.aiS = (this.ajC.ahW ^ this.ajC.aiS);
        this.ajC.aiS |= this.ajC.ais;
        this.ajC.afW = (this.ajC.afZ & this.ajC.afW);
        this.ajC.afW = (this.ajC.agh ^ this.ajC.afW);
        this.ajC.aiS = (this.ajC.afW ^ this.ajC.aiS);
        this.ajC.afW = (this.ajC.afZ & this.ajC.ahW);
        this.ajC.ahi = (this.ajC.afW ^ this.ajC.ahi);
        this.ajC.afW = (this.ajC.afZ & this.ajC.ahW);
        this.ajC.agh = (this.ajC.agD & this.ajC.ahW);
        this.ajC.afW = (this.ajC.agh ^ this.ajC.afW);
        this.ajC.aiv = (this.ajC.afW ^ this.ajC.aiv);
        this.ajC.agh = (this.ajC.agh ^ this.ajC.afZ);
        this.ajC.aij = (this.ajC.agh ^ this.ajC.aij);
        this.ajC.agh = (this.ajC.ahW | this.ajC.agD);
        this.ajC.agh = (this.ajC.afZ & ~this.ajC.agh);
        this.ajC.agh = (this.ajC.aiU ^ this.ajC.agh);
        this.ajC.agh = (this.ajC.agh & ~this.ajC.ais);
        this.ajC.agh = (this.ajC.ahv ^ this.ajC.agh);
        this.ajC.ahG = (this.ajC.aiq & ~this.ajC.ahG);
        this.ajC.ahG = (this.ajC.ahI ^ this.ajC.ahG);
        this.ajC.ahG = (this.ajC.ahG & ~this.ajC.ags);
        this.ajC.ahI = (this.ajC.ahD ^ this.ajC.aiq);
        this.ajC.aiQ = (this.ajC.ahI ^ this.ajC.aiQ);
        this.ajC.aiQ = (this.ajC.ajt | this.ajC.aiQ);
        this.ajC.ahv = (this.ajC.ahS & this.ajC.aiq);
        this.ajC.aiU = (this.ajC.ahD & this.ajC.aiq);
        this.ajC.ahv = (this.ajC.aiU ^ this.ajC.ahv);
        this.ajC.ahv = (this.ajC.agy | this.ajC.ahv);
        this.ajC.afW = (this.ajC.ahS & ~this.ajC.aiU);
        // (ahS & ~aiU) ^ aiU reduces to ahS | aiU, which is then masked by ~ajt; aiU here is ahD &
        // aiq.
        this.ajC.afW = (this.ajC.aiU ^ this.ajC.afW);
        this.ajC.afW = (this.ajC.afW & ~this.ajC.ajt);
        this.ajC.aiL = (this.ajC.ahS & ~this.ajC.aiU);
        this.ajC.aiL = (this.ajC.agK ^ this.ajC.aiL);
        this.ajC.aiL = (this.ajC.aiL & ~this.ajC.agy);
        this.ajC.air = (this.ajC.ahS & ~this.ajC.aiU);
        this.ajC.air = (this.ajC.aiq ^ this.ajC.air);
        this.ajC.aiL = (this.ajC.air ^ this.ajC.aiL);
        this.ajC.afR = (this.ajC.aiL ^ this.ajC.afR);
        this.ajC.afR = (this.ajC.aiy | this.ajC.afR);
        this.ajC.aiL = (this.ajC.ahS & this.ajC.aiU);
        this.ajC.aiL = (this.ajC.agK ^ this.ajC.aiL);
        this.ajC.aiL = (this.ajC.aiL & ~this.ajC.agy);
        this.ajC.air = (this.ajC.aiq & ~this.ajC.aiU);
        this.ajC.air = (this.ajC.ahS & ~this.ajC.air);
        this.ajC.aiI = (this.ajC.ahS & this.ajC.aiU);
        this.ajC.aiI = (this.ajC.agy | this.ajC.aiI);
        this.ajC.aiI = (this.ajC.ahI ^ this.ajC.aiI);
        this.ajC.afW = (this.ajC.aiI ^ this.ajC.afW);
        this.ajC.afR = (this.ajC.afW ^ this.ajC.afR);
        // aib absorbs afR, and the block below pairs aib with aja, ahH, aht and ahd; (aib & ~aja)
        // ^ aja reduces to aib | aja, so afR becomes that union.
        this.ajC.aib ^= this.ajC.afR;
        this.ajC.agO = (this.ajC.aib & this.ajC.agO);
        this.ajC.agO = (this.ajC.aja ^ this.ajC.agO);
        this.ajC.agO = (this.ajC.ahd | this.ajC.agO);
        this.ajC.afR = (this.ajC.aib & ~this.ajC.aja);
        this.ajC.afR = (this.ajC.aja ^ this.ajC.afR);
        this.ajC.afW = (this.ajC.ahd | this.ajC.afR);
        this.ajC.aiI = (this.ajC.aib & ~this.ajC.aja);
        this.ajC.ahI = (this.ajC.aib & this.ajC.aja);
        this.ajC.ahI = (this.ajC.aht ^ this.ajC.ahI);
        this.ajC.ahi = (this.ajC.aib & this.ajC.ahi);
        this.ajC.ahi = (this.ajC.aij ^ this.ajC.ahi);
        this.ajC.aij = (this.ajC.aib & this.ajC.ahH);
        this.ajC.aij = (this.ajC.ahk ^ this.ajC.aij);
        this.ajC.aiE = (this.ajC.ahd | this.ajC.aij);
        this.ajC.aik = (this.ajC.ahd | this.ajC.aij);
        this.ajC.ahb = (this.ajC.aib & this.ajC.ahk);
        this.ajC.aim = (this.ajC.ahb ^ this.ajC.aim);
        this.ajC.ahb = (this.ajC.aib & this.ajC.agL);
        this.ajC.aiB = (this.ajC.aib & this.ajC.ahH);
        this.ajC.aiB = (this.ajC.aiB & ~this.ajC.ahd);
        this.ajC.aiB = (this.ajC.ahI ^ this.ajC.aiB);
        this.ajC.agf = (this.ajC.aib & ~this.ajC.agf);
        this.ajC.agf = (this.ajC.agW ^ this.ajC.agf);
        this.ajC.agf = (this.ajC.aiT & this.ajC.agf);
        this.ajC.agL = (this.ajC.agL ^ this.ajC.aib);
        this.ajC.agL = (this.ajC.ahd | this.ajC.agL);
        this.ajC.agL = (this.ajC.afR ^ this.ajC.agL);
        // (aib & aja) ^ aja reduces to aja & ~aib; with aib = 1100 and aja = 1010 both forms give
        // 0010, which is then masked by ~ahd.
        this.ajC.afR = (this.ajC.aib & this.ajC.aja);
        this.ajC.afR = (this.ajC.aja ^ this.ajC.afR);
        this.ajC.afR = (this.ajC.afR & ~this.ajC.ahd);
        this.ajC.agW = (this.ajC.ahd & ~this.ajC.aib);
        this.ajC.aja = (this.ajC.aib & this.ajC.aja);
        this.ajC.aja = (this.ajC.ahH ^ this.ajC.aja);
        this.ajC.aja = (this.ajC.ahd | this.ajC.aja);
        this.ajC.ahI = (this.ajC.aib & ~this.ajC.ahH);
        this.ajC.ahI = (this.ajC.aht ^ this.ajC.ahI);
        this.ajC.ahA = (this.ajC.ahI & this.ajC.ahd);
        this.ajC.ahA = (this.ajC.aij ^ this.ajC.ahA);
        this.ajC.aik = (this.ajC.ahI ^ this.ajC.aik);
        this.ajC.aiV = (this.ajC.aib & this.ajC.aiV);
        this.ajC.aiV = (this.ajC.aiC ^ this.ajC.aiV);
        this.ajC.aiE = (this.ajC.aiV ^ this.ajC.aiE);
        this.ajC.aiV = (this.ajC.aib & ~this.ajC.aht);
        this.ajC.aiV = (this.ajC.ahH ^ this.ajC.aiV);
        this.ajC.aja = (this.ajC.aiV ^ this.ajC.aja);
        this.ajC.aiS = (this.ajC.aib & ~this.ajC.aiS);
        this.ajC.aiS = (this.ajC.agh ^ this.ajC.aiS);
        this.ajC.aiV = (this.ajC.aib & ~this.ajC.ahH);
        this.ajC.aiV = (this.ajC.aiC ^ this.ajC.aiV);
        this.ajC.ajp = (this.ajC.aib & ~this.ajC.ajp);
        this.ajC.ajp = (this.ajC.ahY ^ this.ajC.ajp);
        this.ajC.agf = (this.ajC.ajp ^ this.ajC.agf);
        this.ajC.agc = (this.ajC.agf ^ this.ajC.agc);
        this.ajC.agf = (this.ajC.aib & ~this.ajC.ahk);
        this.ajC.agf = (this.ajC.ajn ^ this.ajC.agf);
        this.ajC.agf = (this.ajC.ahd | this.ajC.agf);
        this.ajC.agf = (this.ajC.aiV ^ this.ajC.agf);
        // (aib & ahH) ^ ahH reduces to ahH & ~aib, so afW is XORed with the bits of ahH outside
        // aib.
        this.ajC.aiV = (this.ajC.aib & this.ajC.ahH);
        this.ajC.aiV = (this.ajC.ahH ^ this.ajC.aiV);
        this.ajC.afW = (this.ajC.aiV ^ this.ajC.afW);
        this.ajC.aiZ |= this.ajC.aib;
        this.ajC.aiZ = (this.ajC.agh ^ this.ajC.aiZ);
        this.ajC.aiv = (this.ajC.aib & ~this.ajC.aiv);
        this.ajC.aiv = (this.ajC.aiw ^ this.ajC.aiv);
        this.ajC.aiv = (this.ajC.aiv & this.ajC.aiT);
        this.ajC.aiv = (this.ajC.ahi ^ this.ajC.aiv);
        // ahP absorbs aiv. ahP was read many times above as an OR or mask input, and all of those
        // reads saw its entry value, since this is its only write.
        this.ajC.ahP = (this.ajC.aiv ^ this.ajC.ahP);
        this.ajC.agG = (this.ajC.aib & this.ajC.agG);
        this.ajC.agG = (this.ajC.aiM ^ this.ajC.agG);
        this.ajC.agG = (this.ajC.aiT & ~this.ajC.agG);
        this.ajC.agG = (this.ajC.aiS ^ this.ajC.agG);
        // agG is XORed with ahm and aiS is set to its complement; neither is written again, so on
        // return aiS and agG differ in every bit. aiZ and aig, ajg and aii, ahs and aha, and ajk
        // and ahw leave in the same complementary pairs.
        this.ajC.agG = (this.ajC.agG ^ this.ajC.ahm);
        this.ajC.aiS = ~this.ajC.agG;
        this.ajC.aig = (this.ajC.aib & ~this.ajC.aig);
        this.ajC.aig = (this.ajC.ajl ^ this.ajC.aig);
        this.ajC.aig = (this.ajC.aiT & ~this.ajC.aig);
        this.ajC.aig = (this.ajC.aiZ ^ this.ajC.aig);
        this.ajC.aig ^= this.ajC.agy;
        this.ajC.aiZ = ~this.ajC.aig;
        this.ajC.ahk = (this.ajC.ahk ^ this.ajC.aib);
        this.ajC.agO = (this.ajC.ahk ^ this.ajC.agO);
        // aiF and later aio, ahj and aho follow the same shape, aiq ANDed with the field or its
        // complement and XORed with a partner; aiF feeds aiz, which is then folded into agN.
        this.ajC.aiF = (this.ajC.aiq & this.ajC.aiF);
        this.ajC.aiF = (this.ajC.ajt ^ this.ajC.aiF);
        this.ajC.aiz = (this.ajC.aiF ^ this.ajC.aiz);
        this.ajC.aiz = (this.ajC.agA | this.ajC.aiz);
        this.ajC.aiF = (this.ajC.ahS & this.ajC.aiq);
        this.ajC.aiF ^= this.ajC.aiq;
        this.ajC.aiF = (this.ajC.aiF & ~this.ajC.agy);
        this.ajC.aiF = (this.ajC.ahD ^ this.ajC.aiF);
        this.ajC.aiF = (this.ajC.ajt | this.ajC.aiF);
        this.ajC.ahk = (this.ajC.ahS & ~this.ajC.aiq);
        this.ajC.ahk = (this.ajC.ahk & ~this.ajC.agy);
        // afO = aiq & ~afO is XORed with agp, and agp itself is not rebound until much later from
        // agr and ahh, so this read sees its entry value.
        this.ajC.afO = (this.ajC.aiq & ~this.ajC.afO);
        this.ajC.afO = (this.ajC.agp ^ this.ajC.afO);
        this.ajC.aiY = (this.ajC.afO ^ this.ajC.aiY);
        this.ajC.aiz = (this.ajC.aiY ^ this.ajC.aiz);
        this.ajC.agN = (this.ajC.aiz ^ this.ajC.agN);
        // aiz and aiY both take agN & ~agS, with agN just updated; aiz is later XORed with agh and
        // masked by ahH, aiY is XORed with agg.
        this.ajC.aiz = (this.ajC.agN & ~this.ajC.agS);
        this.ajC.aiY = (this.ajC.agN & ~this.ajC.agS);
        this.ajC.ahj = (this.ajC.aiq & ~this.ajC.ahj);
        this.ajC.ahj = (this.ajC.ahO ^ this.ajC.ahj);
        this.ajC.ahj = (this.ajC.ahj & ~this.ajC.ags);
        this.ajC.aio = (this.ajC.aiq & ~this.ajC.aio);
        this.ajC.aio = (this.ajC.agT ^ this.ajC.aio);
        this.ajC.ahG = (this.ajC.aio ^ this.ajC.ahG);
        this.ajC.ahG = (this.ajC.ahG & ~this.ajC.agA);
        this.ajC.ahG = (this.ajC.ajq ^ this.ajC.ahG);
        // agR absorbs ahG, and four selections by agR follow, producing new values for aii, aha,
        // ahw and afY; three of those are then complemented into ajg, ahs and ajk.
        this.ajC.agR ^= this.ajC.ahG;
        this.ajC.ajg = (this.ajC.agR & ~this.ajC.ajg);
        this.ajC.ajg = (this.ajC.ajo ^ this.ajC.ajg);
        this.ajC.aii ^= this.ajC.ajg;
        this.ajC.ajg = ~this.ajC.aii;
        this.ajC.aha = (this.ajC.agR & this.ajC.aha);
        this.ajC.aha = (this.ajC.ahs ^ this.ajC.aha);
        this.ajC.aha = (this.ajC.aha ^ this.ajC.ajt);
        this.ajC.ahs = ~this.ajC.aha;
        this.ajC.ajk = (this.ajC.agR & ~this.ajC.ajk);
        this.ajC.ajk = (this.ajC.ahV ^ this.ajC.ajk);
        this.ajC.ahw ^= this.ajC.ajk;
        this.ajC.ajk = ~this.ajC.ahw;
        this.ajC.ahJ = (this.ajC.agR & this.ajC.ahJ);
        this.ajC.ahJ = (this.ajC.aiA ^ this.ajC.ahJ);
        this.ajC.afY ^= this.ajC.ahJ;
        // ahJ is first ahS ^ aiq for ahv, then rebound to ahD | aiq, which serves as a mask for
        // several aiU variants before it is finally reduced to ahJ & ~aiq and ORed into agy.
        this.ajC.ahJ = (this.ajC.aiq ^ this.ajC.ahS);
        this.ajC.ahv = (this.ajC.ahJ ^ this.ajC.ahv);
        this.ajC.ahJ = (this.ajC.ahD | this.ajC.aiq);
        this.ajC.aiA = (this.ajC.ahS & ~this.ajC.ahJ);
        this.ajC.aiA = (this.ajC.aiU ^ this.ajC.aiA);
        // (ahS & ahJ) ^ ahJ reduces to ahJ & ~ahS, so aiU holds the bits of ahD | aiq outside ahS
        // before agy is ORed in.
        this.ajC.aiU = (this.ajC.ahS & this.ajC.ahJ);
        this.ajC.aiU = (this.ajC.ahJ ^ this.ajC.aiU);
        this.ajC.aiU = (this.ajC.agy | this.ajC.aiU);
        this.ajC.aiU = (this.ajC.aiA ^ this.ajC.aiU);
        this.ajC.agg = (this.ajC.ahJ ^ this.ajC.agg);
        this.ajC.agg = (this.ajC.agg & ~this.ajC.ajt);
        this.ajC.agg = (this.ajC.aiU ^ this.ajC.agg);
        this.ajC.aiU = (this.ajC.ahS & ~this.ajC.ahJ);
        this.ajC.aiU = (this.ajC.ahD ^ this.ajC.aiU);
        this.ajC.aiU = (this.ajC.aiU & ~this.ajC.agy);
        this.ajC.aiU = (this.ajC.ajm ^ this.ajC.aiU);
        this.ajC.aiQ = (this.ajC.aiU ^ this.ajC.aiQ);
        this.ajC.aiU = (this.ajC.ahS & ~this.ajC.ahJ);
        this.ajC.aiU = (this.ajC.agK ^ this.ajC.aiU);
        this.ajC.aiU = (this.ajC.aiU & this.ajC.agy);
        this.ajC.aiU = (this.ajC.ahD ^ this.ajC.aiU);
        this.ajC.aiF = (this.ajC.aiU ^ this.ajC.aiF);
        this.ajC.aiF |= this.ajC.aiy;
        this.ajC.aiF = (this.ajC.agg ^ this.ajC.aiF);
        // afT absorbs aiF, and the block below builds many combinations of afT with agN, agS, agj
        // and ahu. Several fields start from the same product, such as ajm and aiA with agN & agg,
        // and afO, ahG and ahy with agN & afT.
        this.ajC.afT ^= this.ajC.aiF;
        this.ajC.aiF = (this.ajC.afT & ~this.ajC.ahu);
        // agg = afT & ~agS, so afT & ~agg reduces to afT & agS, and aiU is agN with those bits
        // cleared.
        this.ajC.agg = (this.ajC.afT & ~this.ajC.agS);
        this.ajC.aiU = (this.ajC.afT & ~this.ajC.agg);
        this.ajC.aiU = (this.ajC.agN & ~this.ajC.aiU);
        this.ajC.aiY = (this.ajC.agg ^ this.ajC.aiY);
        this.ajC.agK = (this.ajC.agg ^ this.ajC.agN);
        this.ajC.ajm = (this.ajC.agN & this.ajC.agg);
        this.ajC.aiA = (this.ajC.agN & this.ajC.agg);
        this.ajC.ahV = (this.ajC.afT & ~this.ajC.ahu);
        this.ajC.ahV = (this.ajC.agj ^ this.ajC.ahV);
        this.ajC.ajo = (this.ajC.afT & ~this.ajC.agj);
        // ahG = afT ^ agj; ajq and agT both take ahu | ahG, and aio and ahO both take ahG & ~ahu,
        // each copy later combined with agr differently.
        this.ajC.ahG = (this.ajC.afT ^ this.ajC.agj);
        this.ajC.ajq = (this.ajC.ahu | this.ajC.ahG);
        this.ajC.aio = (this.ajC.ahG & ~this.ajC.ahu);
        this.ajC.agT = (this.ajC.ahu | this.ajC.ahG);
        this.ajC.ahO = (this.ajC.ahG & ~this.ajC.ahu);
        this.ajC.afO = (this.ajC.agN & this.ajC.afT);
        this.ajC.ajl = (this.ajC.agN & ~this.ajC.afT);
        this.ajC.aiM = (this.ajC.ahu | this.ajC.afT);
        this.ajC.aiM = (this.ajC.ahG ^ this.ajC.aiM);
        // ahG is rebound to agj | afT and then to (agj | afT) & ~agj, which reduces to afT & ~agj;
        // aiv and ahi OR ahu with the first and second forms.
        this.ajC.ahG = (this.ajC.agj | this.ajC.afT);
        this.ajC.aiv = (this.ajC.ahu | this.ajC.ahG);
        this.ajC.ahG = (this.ajC.ahG & ~this.ajC.agj);
        this.ajC.ahi = (this.ajC.ahu | this.ajC.ahG);
        this.ajC.aiv = (this.ajC.ahG ^ this.ajC.aiv);
        this.ajC.ahG = (this.ajC.agN & this.ajC.afT);
        this.ajC.aiw = (this.ajC.agN & ~this.ajC.afT);
        this.ajC.agh = (this.ajC.agS | this.ajC.afT);
        this.ajC.aiV = (this.ajC.agh ^ this.ajC.agN);
        this.ajC.ajn = (this.ajC.agN & ~this.ajC.agh);
        this.ajC.ajn = (this.ajC.agS ^ this.ajC.ajn);
        this.ajC.ajp = (this.ajC.agN & ~this.ajC.agh);
        this.ajC.aiz = (this.ajC.agh ^ this.ajC.aiz);
        this.ajC.aiz = (this.ajC.ahH & ~this.ajC.aiz);
        this.ajC.agh = (this.ajC.agN & ~this.ajC.afT);
        this.ajC.agh = (this.ajC.agg ^ this.ajC.agh);
        // With ahY = afT & agj, aiC = agj & ~ahY reduces to agj & ~afT, and ahI = (ahu | aiC) ^
        // aiC reduces to ahu & ~aiC.
        this.ajC.ahY = (this.ajC.afT & this.ajC.agj);
        this.ajC.aiC = (this.ajC.agj & ~this.ajC.ahY);
        this.ajC.ajq = (this.ajC.aiC ^ this.ajC.ajq);
        this.ajC.ahO = (this.ajC.aiC ^ this.ajC.ahO);
        this.ajC.ahI = (this.ajC.ahu | this.ajC.aiC);
        this.ajC.ahI = (this.ajC.aiC ^ this.ajC.ahI);
        this.ajC.aix = (this.ajC.ahY ^ this.ajC.aix);
        // ahY is rebound to agS & ~afT, the bits of agS outside the updated afT, and seeds aiC,
        // aiU, ahG, aiA, aij, ahg, aiw and aiP in turn.
        this.ajC.ahY = (this.ajC.agS & ~this.ajC.afT);
        this.ajC.aiC = (this.ajC.agN & ~this.ajC.ahY);
        this.ajC.aiU = (this.ajC.ahY ^ this.ajC.aiU);
        this.ajC.ahG = (this.ajC.ahY ^ this.ajC.ahG);
        this.ajC.aiA = (this.ajC.ahY ^ this.ajC.aiA);
        this.ajC.aij = (this.ajC.ahY | this.ajC.afT);
        this.ajC.ajm = (this.ajC.aij ^ this.ajC.ajm);
        this.ajC.aiC = (this.ajC.aij ^ this.ajC.aiC);
        this.ajC.aiC = (this.ajC.ahH & this.ajC.aiC);
        this.ajC.aij = (this.ajC.agN & ~this.ajC.ahY);
        this.ajC.aij = (this.ajC.ahY ^ this.ajC.aij);
        this.ajC.ahg = (this.ajC.agN & this.ajC.ahY);
        this.ajC.ahg = (this.ajC.agg ^ this.ajC.ahg);
        this.ajC.aiw = (this.ajC.ahY ^ this.ajC.aiw);
        this.ajC.aiP = (this.ajC.ahY ^ this.ajC.agN);
        this.ajC.ahy = (this.ajC.agN & this.ajC.afT);
        this.ajC.ahy = (this.ajC.agS ^ this.ajC.ahy);
        this.ajC.ahx = (this.ajC.agS ^ this.ajC.afT);
        this.ajC.agF = (this.ajC.agN & this.ajC.ahx);
        this.ajC.agF = (this.ajC.agS ^ this.ajC.agF);
        this.ajC.ahC = (this.ajC.ahx ^ this.ajC.agN);
        this.ajC.ajl = (this.ajC.ahx ^ this.ajC.ajl);
        this.ajC.ahx = (this.ajC.agj & ~this.ajC.afT);
        this.ajC.aiF = (this.ajC.ahx ^ this.ajC.aiF);
        this.ajC.ahf = (this.ajC.afT ^ this.ajC.ahu);
        // ahJ = (ahD | aiq) & ~aiq reduces to ahD & ~aiq; agy is ORed with it, XORed with air,
        // masked by ~ajt and later by ~aiy before being folded into ahZ.
        this.ajC.ahJ = (this.ajC.ahJ & ~this.ajC.aiq);
        this.ajC.agy = (this.ajC.agy | this.ajC.ahJ);
        this.ajC.agy = (this.ajC.air ^ this.ajC.agy);
        this.ajC.agy = (this.ajC.agy & ~this.ajC.ajt);
        this.ajC.air = (this.ajC.ahS & ~this.ajC.aiq);
        this.ajC.air = (this.ajC.aiq ^ this.ajC.air);
        this.ajC.aiL = (this.ajC.air ^ this.ajC.aiL);
        this.ajC.agy ^= this.ajC.aiL;
        this.ajC.agy = (this.ajC.agy & ~this.ajC.aiy);
        this.ajC.agy = (this.ajC.aiQ ^ this.ajC.agy);
        this.ajC.ahZ ^= this.ajC.agy;
        // agy is rebound to ahz & ~ahZ, using the just-updated ahZ; air and ahT get that same
        // value, aiL and aic both get ahZ | ahz, and aiQ gets ahZ ^ ahz.
        this.ajC.agy = (this.ajC.ahz & ~this.ajC.ahZ);
        this.ajC.aiQ = this.ajC.ahZ;
        this.ajC.aiQ ^= this.ajC.ahz;
        this.ajC.aiL = this.ajC.ahZ;
        this.ajC.aiL |= this.ajC.ahz;
        this.ajC.air = (this.ajC.ahz & ~this.ajC.ahZ);
        this.ajC.aic = this.ajC.ahZ;
        this.ajC.aic |= this.ajC.ahz;
        this.ajC.ahT = (this.ajC.ahz & ~this.ajC.ahZ);
        this.ajC.agx = (this.ajC.ahz & ~this.ajC.ahZ);
        // (ahz & ~ahZ) ^ ahz reduces to ahz & ahZ; agx keeps those bits only where ahW is set,
        // then takes ais with them cleared.
        this.ajC.agx ^= this.ajC.ahz;
        this.ajC.agx = (this.ajC.agx & this.ajC.ahW);
        this.ajC.agx = (this.ajC.ais & ~this.ajC.agx);
        this.ajC.aho = (this.ajC.aiq & ~this.ajC.aho);
        this.ajC.aho = (this.ajC.agp ^ this.ajC.aho);
        this.ajC.ahj = (this.ajC.aho ^ this.ajC.ahj);
        this.ajC.ahj |= this.ajC.agA;
        this.ajC.ahj = (this.ajC.aiO ^ this.ajC.ahj);
        // agr absorbs ahj, and the block below crosses the new agr with agz, agH, agP, afV and
        // ahh, each result then filtered by agH and selected by agP.
        this.ajC.agr = (this.ajC.ahj ^ this.ajC.agr);
        this.ajC.ahj = (this.ajC.ahh & ~this.ajC.agr);
        this.ajC.ahj = (this.ajC.agz ^ this.ajC.ahj);
        this.ajC.ahj |= this.ajC.agH;
        // (aje & ~agr) ^ aje reduces to aje & agr, so aiO holds the bits of aje that agr shares.
        this.ajC.aiO = (this.ajC.aje & ~this.ajC.agr);
        this.ajC.aiO = (this.ajC.aje ^ this.ajC.aiO);
        this.ajC.aho = (this.ajC.aiO & ~this.ajC.agH);
        this.ajC.ajo = (this.ajC.ajo & this.ajC.agr);
        this.ajC.ajo = (this.ajC.ahI ^ this.ajC.ajo);
        this.ajC.ajo = (this.ajC.agz & this.ajC.ajo);
        this.ajC.agp = (this.ajC.agr | this.ajC.ahh);
        this.ajC.agp = (this.ajC.afV ^ this.ajC.agp);
        this.ajC.agp = (this.ajC.agH & ~this.ajC.agp);
        this.ajC.aio = (this.ajC.agr & ~this.ajC.aio);
        this.ajC.aio = (this.ajC.aiv ^ this.ajC.aio);
        this.ajC.aiv = (this.ajC.ahL & ~this.ajC.agr);
        // (agr | agz) ^ agz reduces to agr & ~agz; with agr = 1100 and agz = 1010 both forms give
        // 0100.
        this.ajC.aiJ = (this.ajC.agr | this.ajC.agz);
        this.ajC.aiJ = (this.ajC.agz ^ this.ajC.aiJ);
        this.ajC.aho = (this.ajC.aiJ ^ this.ajC.aho);
        this.ajC.aiG = (this.ajC.aiJ ^ this.ajC.aiG);
        this.ajC.aiG = (this.ajC.agP & ~this.ajC.aiG);
        this.ajC.aiG = (this.ajC.aho ^ this.ajC.aiG);
        this.ajC.aiJ = (this.ajC.aiJ & ~this.ajC.agH);
        this.ajC.aho = (this.ajC.agr | this.ajC.afV);
        this.ajC.ahU = (this.ajC.agH & ~this.ajC.aho);
        this.ajC.ahU = (this.ajC.ahL ^ this.ajC.ahU);
        this.ajC.ahU = (this.ajC.agP & this.ajC.ahU);
        this.ajC.agb = (this.ajC.agH & ~this.ajC.aho);
        this.ajC.agb = (this.ajC.aiv ^ this.ajC.agb);
        this.ajC.ahU = (this.ajC.agb ^ this.ajC.ahU);
        this.ajC.aho = (this.ajC.agH & ~this.ajC.aho);
        this.ajC.aho = (this.ajC.agz ^ this.ajC.aho);
        this.ajC.aho = (this.ajC.agP & ~this.ajC.aho);
        this.ajC.ahe = (this.ajC.agr | this.ajC.ahe);
        this.ajC.ahe = (this.ajC.ahh ^ this.ajC.ahe);
        this.ajC.ail = (this.ajC.ahe ^ this.ajC.ail);
        this.ajC.aho = (this.ajC.ail ^ this.ajC.aho);
        this.ajC.ail = (this.ajC.ajh ^ this.ajC.agr);
        this.ajC.aiJ = (this.ajC.ail ^ this.ajC.aiJ);
        this.ajC.ajq = (this.ajC.ajq & ~this.ajC.agr);
        this.ajC.ajq = (this.ajC.ahI ^ this.ajC.ajq);
        this.ajC.ajq = (this.ajC.agz & ~this.ajC.ajq);
        // ahI starts from ahE & ~agr without changing ahE; the same product is stored into ahE
        // itself a few statements below.
        this.ajC.ahI = (this.ajC.ahE & ~this.ajC.agr);
        this.ajC.ahI = (this.ajC.aje ^ this.ajC.ahI);
        this.ajC.ahM = (this.ajC.ahI ^ this.ajC.ahM);
        this.ajC.ahM = (this.ajC.agP & this.ajC.ahM);
        this.ajC.ahj = (this.ajC.ahI ^ this.ajC.ahj);
        this.ajC.ahE = (this.ajC.ahE & ~this.ajC.agr);
        this.ajC.ahE = (this.ajC.agH & ~this.ajC.ahE);
        this.ajC.ahE = (this.ajC.ail ^ this.ajC.ahE);
        this.ajC.ahV = (this.ajC.agr & this.ajC.ahV);
        this.ajC.ahV = (this.ajC.ahf ^ this.ajC.ahV);
        this.ajC.ahf = (this.ajC.agH | this.ajC.agr);
        this.ajC.ahM = (this.ajC.ahf ^ this.ajC.ahM);
        this.ajC.agT = (this.ajC.agr | this.ajC.agT);
        this.ajC.agT = (this.ajC.ahx ^ this.ajC.agT);
        this.ajC.agT = (this.ajC.agz & this.ajC.agT);
        this.ajC.agT = (this.ajC.ahV ^ this.ajC.agT);
        this.ajC.ahx = (this.ajC.agr & this.ajC.ahx);
        this.ajC.ahx = (this.ajC.ahi ^ this.ajC.ahx);
        this.ajC.ahx = (this.ajC.agz & ~this.ajC.ahx);
        this.ajC.ahx = (this.ajC.aio ^ this.ajC.ahx);
        this.ajC.aio = (this.ajC.aje & ~this.ajC.agr);
        this.ajC.aio = (this.ajC.ajh ^ this.ajC.aio);
        this.ajC.aio = (this.ajC.aio & ~this.ajC.agH);
        this.ajC.aio = (this.ajC.aiO ^ this.ajC.aio);
        this.ajC.aio = (this.ajC.agP & ~this.ajC.aio);
        this.ajC.aiF = (this.ajC.agr & this.ajC.aiF);
        this.ajC.aiF = (this.ajC.aiM ^ this.ajC.aiF);
        this.ajC.ajq = (this.ajC.aiF ^ this.ajC.ajq);
        this.ajC.ahO = (this.ajC.agr & ~this.ajC.ahO);
        this.ajC.ahO = (this.ajC.aix ^ this.ajC.ahO);
        this.ajC.ajo = (this.ajC.ahO ^ this.ajC.ajo);
        this.ajC.ahO = (this.ajC.ahh & ~this.ajC.agr);
        this.ajC.ahO = (this.ajC.ahL ^ this.ajC.ahO);
        this.ajC.ahO = (this.ajC.ahO & ~this.ajC.agH);
        this.ajC.ahO = (this.ajC.ail ^ this.ajC.ahO);
        this.ajC.aio = (this.ajC.ahO ^ this.ajC.aio);
        this.ajC.ajh = (this.ajC.agr | this.ajC.ajh);
        this.ajC.ajh = (this.ajC.ahh ^ this.ajC.ajh);
        this.ajC.agp = (this.ajC.ajh ^ this.ajC.agp);
        this.ajC.agp = (this.ajC.agP & ~this.ajC.agp);
        this.ajC.agp = (this.ajC.aiJ ^ this.ajC.agp);
        // (afV & ~agr) ^ afV reduces to afV & agr; aiJ is then masked by ~agH, XORed with agr,
        // selected by agP and XORed with ahj.
        this.ajC.aiJ = (this.ajC.afV & ~this.ajC.agr);
        this.ajC.aiJ = (this.ajC.afV ^ this.ajC.aiJ);
        this.ajC.aiJ = (this.ajC.aiJ & ~this.ajC.agH);
        this.ajC.aiJ = (this.ajC.agr ^ this.ajC.aiJ);
        this.ajC.aiJ = (this.ajC.agP & this.ajC.aiJ);
        this.ajC.aiJ = (this.ajC.ahj ^ this.ajC.aiJ);
        // aje, read throughout this block, is only now narrowed by ~agr and agH, so every earlier
        // read in the block saw the value it held before this block.
        this.ajC.aje = (this.ajC.aje & ~this.ajC.agr);
        this.ajC.aje = (this.ajC.aje & this.ajC.agH);
        this.ajC.aje = (this.ajC.agP & ~this.ajC.aje);
        this.ajC.aje = (this.ajC.ahE ^ this.ajC.aje);
        // ahE is rebound to ahS & ahD & ~aiq, and the final chain folds it into ajr and ahk, masks
        // ajr by ~aiy, and XORs their combination into agl, the only place agl is touched.
        this.ajC.ahE = (this.ajC.ahD & ~this.ajC.aiq);
        this.ajC.ahE = (this.ajC.ahS & this.ajC.ahE);
        this.ajC.ajr = (this.ajC.ahE ^ this.ajC.ajr);
        this.ajC.ajr = (this.ajC.ajt | this.ajC.ajr);
        this.ajC.ajr = (this.ajC.ahJ ^ this.ajC.ajr);
        this.ajC.ajr = (this.ajC.ajr & ~this.ajC.aiy);
        this.ajC.ahk = (this.ajC.ahE ^ this.ajC.ahk);
        this.ajC.ahk = (this.ajC.ajt | this.ajC.ahk);
        this.ajC.ahk = (this.ajC.ahv ^ this.ajC.ahk);
        this.ajC.ajr = (this.ajC.ahk ^ this.ajC.ajr);
        this.ajC.agl = (this.ajC.ajr ^ this.ajC.agl);
        // The last step narrows ahB to agv with the bits of its stored aiM ^ afT cleared, using
        // aiM and afT as they stood when ahB was set rather than their current values; ahB leaves
        // the call holding this product.
        this.ajC.ahB = (this.ajC.agv & ~this.ajC.ahB);
    }
}
