/*
 * Rewrites the fields of one shared f object through a long, branch-free sequence of AND, OR, XOR
 * and AND-NOT steps. Class i keeps a single f reference fixed at construction, and its override b
 * reads and assigns that object's fields directly, so every result lands back in the object the
 * caller supplied. Some fields take a new value XORed with their own previous content, which
 * carries state from one call to the next. Many others are overwritten and reused as scratch, so
 * the statement order is part of the computation. No shift or arithmetic appears, so each bit
 * position evolves independently of the others.
 */
package com.google.android.gms.b;

/**
 * Implements g with a single method, b, whose whole effect is on the f object held in ajC. An
 * instance carries no other state, so two i objects built on the same f advance that same set of
 * fields.
 */
final class i implements g {
    /**
     * Set once by the constructor and final, so it is never reassigned. b changes the referenced
     * object's fields in place rather than replacing the reference, so the changes are visible to
     * any other holder of that f. A null value here makes b throw NullPointerException on its
     * first statement.
     */
    final f ajC;

    /**
     * Stores the cipherState argument as given, with no null check and no copy of its fields.
     */
    private i(f cipherState) {
        this.ajC = cipherState;
    }

    /**
     * Package-visible route to construction that delegates to the private constructor, so an
     * instance built this way holds the same reference and behaves the same.
     */
    i(f cipherState, byte b) {
        this(cipherState);
    }

    // One fixed round of bitwise mixing over the shared state fields; the arrays are not read.
    @Override
    public final void b(byte[] input, byte[] output) {
        // These four values are taken from agL and agv before anything changes. Neither field is
        // assigned anywhere in b, so both act as fixed inputs for the whole pass. For agL = 1100
        // and agv = 1010 in binary, ahV = 1000, ahB = 0010, ahe = 1010 & 1101 = 1000 and ahs =
        // 1110. ahe always equals ahV here, because agv & ~(agv & ~agL) reduces to agv & agL.
        this.ajC.ahV = this.ajC.agL & this.ajC.agv;
        this.ajC.ahB = this.ajC.agv & (~this.ajC.agL);
        this.ajC.ahe = this.ajC.agv & (~this.ajC.ahB);
        this.ajC.ahs = this.ajC.agL | this.ajC.agv;
        // agc is read here with the value it had on entry and is XOR-updated only much later.
        // Moving that update above this line would change ahL and everything built from it. The
        // new ahL then feeds ahD, ahl and ahx in turn.
        this.ajC.ahL = this.ajC.ahL ^ this.ajC.agc;
        this.ajC.ahD = this.ajC.ahL ^ this.ajC.ahD;
        this.ajC.ahl = this.ajC.ahD ^ this.ajC.ahl;
        // ahl is built in three steps before it is folded into agN: XOR with ahD, clear the bits
        // set in afU, then XOR with ahb. afU still holds its entry value here, because afU is
        // updated far below.
        this.ajC.ahl = this.ajC.ahl & (~this.ajC.afU);
        this.ajC.ahl = this.ajC.ahb ^ this.ajC.ahl;
        // This is the first persistent update. agN keeps its old bits XORed with the freshly mixed
        // ahl, and this new agN is the one the afT-based terms further down combine with.
        this.ajC.agN = this.ajC.ahl ^ this.ajC.agN;
        this.ajC.ahx = this.ajC.ahL ^ this.ajC.ahx;
        this.ajC.ait = this.ajC.ahx ^ this.ajC.ait;
        this.ajC.ahk = this.ajC.ait ^ this.ajC.ahk;
        this.ajC.agr = this.ajC.ahk ^ this.ajC.agr;
        // The chain ahL, ahx, ait, ahk ends by XORing into agr. ahk is then reused to hold agr
        // with the agP bits cleared. The older ahk was consumed by the XOR one line up, so these
        // two lines cannot be swapped.
        this.ajC.ahk = this.ajC.agr & (~this.ajC.agP);
        // aho is derived from the old ahC before ahC itself is rebuilt on the following lines.
        // Reversing that order would mix the new ahC into aho.
        this.ajC.aho = this.ajC.agb & (~this.ajC.aho);
        this.ajC.aho = this.ajC.ahC ^ this.ajC.aho;
        this.ajC.ahC = this.ajC.aiw & (~this.ajC.agb);
        this.ajC.ahC = this.ajC.ahr ^ this.ajC.ahC;
        this.ajC.ahC = this.ajC.agz & this.ajC.ahC;
        this.ajC.aim = this.ajC.agb & (~this.ajC.aim);
        this.ajC.aim = this.ajC.air ^ this.ajC.aim;
        // ahr, ain and aiy below all follow one shape: mask a field with agb or its complement,
        // XOR in a partner, then AND with agz. agb still holds its entry value throughout, because
        // it is first overwritten much later.
        this.ajC.ahr = this.ajC.agb & this.ajC.ahr;
        this.ajC.ahr = this.ajC.ahn ^ this.ajC.ahr;
        this.ajC.ahr = this.ajC.agz & this.ajC.ahr;
        this.ajC.ain = this.ajC.agb & this.ajC.ain;
        this.ajC.ain = this.ajC.aht ^ this.ajC.ain;
        this.ajC.ahr = this.ajC.ain ^ this.ajC.ahr;
        // ain takes agV | ahr while ahr still holds its combined value, and only after that read
        // is ahr narrowed to agV & ahr. ain and ahr thus split one value into its union and its
        // intersection with agV.
        this.ajC.ain = this.ajC.agV | this.ajC.ahr;
        this.ajC.ahr = this.ajC.agV & this.ajC.ahr;
        this.ajC.aiy = this.ajC.agb & (~this.ajC.aiy);
        this.ajC.aiy = this.ajC.aix ^ this.ajC.aiy;
        this.ajC.ahC = this.ajC.aiy ^ this.ajC.ahC;
        this.ajC.aiy = this.ajC.agb & (~this.ajC.aiu);
        this.ajC.aiy = this.ajC.ail ^ this.ajC.aiy;
        this.ajC.aiy = this.ajC.agz & (~this.ajC.aiy);
        this.ajC.aiy = this.ajC.aho ^ this.ajC.aiy;
        this.ajC.aho = this.ajC.aiy & (~this.ajC.agV);
        this.ajC.aho = this.ajC.ahC ^ this.ajC.aho;
        // agO absorbs the mixed aho. The new agO, together with afU, drives the next block, where
        // XOR, OR and AND-NOT of the pair seed ahy, ail, aix and aht.
        this.ajC.agO = this.ajC.aho ^ this.ajC.agO;
        // aho is briefly agO ^ afU, which ahy consumes on the next line, and is then replaced by
        // agO | afU. Because of this reuse, ahy must be computed before that replacement.
        this.ajC.aho = this.ajC.agO ^ this.ajC.afU;
        this.ajC.ahy = this.ajC.aho ^ this.ajC.ahy;
        this.ajC.aho = this.ajC.agO | this.ajC.afU;
        this.ajC.ail = this.ajC.agG & (~this.ajC.aho);
        this.ajC.ail = this.ajC.agq & (~this.ajC.ail);
        this.ajC.ail = this.ajC.ahg ^ this.ajC.ail;
        this.ajC.aix = this.ajC.agO ^ this.ajC.agG;
        this.ajC.aht = this.ajC.afU & (~this.ajC.agO);
        this.ajC.ahn = this.ajC.aht & (~this.ajC.agq);
        this.ajC.ahn = this.ajC.agW & this.ajC.ahn;
        this.ajC.ahi = this.ajC.aht ^ this.ajC.ahi;
        this.ajC.air = this.ajC.agG & this.ajC.aht;
        this.ajC.ait = this.ajC.agG & (~this.ajC.aht);
        this.ajC.aid = this.ajC.ait ^ this.ajC.aid;
        this.ajC.aid = this.ajC.agW & (~this.ajC.aid);
        this.ajC.aid = this.ajC.ail ^ this.ajC.aid;
        // ail and aht receive the same expression, agG & aht. ail is computed first, so it still
        // sees the old aht, and the next line gives aht that same value. ail is then XORed with
        // ait, while aht keeps the value.
        this.ajC.ail = this.ajC.agG & this.ajC.aht;
        this.ajC.aht = this.ajC.agG & this.ajC.aht;
        this.ajC.ait = this.ajC.agO & this.ajC.afU;
        this.ajC.ail = this.ajC.ait ^ this.ajC.ail;
        this.ajC.ail = this.ajC.ail & (~this.ajC.agq);
        this.ajC.ahx = this.ajC.agG & this.ajC.ait;
        this.ajC.ahx = this.ajC.aho ^ this.ajC.ahx;
        this.ajC.ahx = this.ajC.agq | this.ajC.ahx;
        this.ajC.ahx = this.ajC.ahg ^ this.ajC.ahx;
        this.ajC.ait = this.ajC.agG & this.ajC.ait;
        this.ajC.ait = this.ajC.agO ^ this.ajC.ait;
        this.ajC.ait = this.ajC.agq | this.ajC.ait;
        this.ajC.ait = this.ajC.ais ^ this.ajC.ait;
        this.ajC.ait = this.ajC.agW & (~this.ajC.ait);
        // ahS folds agO into its previous bits. The result is masked by ~agq twice, once for ais
        // and once for ahg, so both start from the same value before they diverge.
        this.ajC.ahS = this.ajC.agO ^ this.ajC.ahS;
        this.ajC.ais = this.ajC.ahS & (~this.ajC.agq);
        this.ajC.ais = this.ajC.agW & this.ajC.ais;
        this.ajC.ahg = this.ajC.ahS & (~this.ajC.agq);
        // aho is redefined as agO & ~afU. ahL = afU | aho then equals afU | agO, which several of
        // the terms below build on.
        this.ajC.aho = this.ajC.agO & (~this.ajC.afU);
        this.ajC.ahL = this.ajC.afU | this.ajC.aho;
        this.ajC.air = this.ajC.ahL ^ this.ajC.air;
        this.ajC.ahg = this.ajC.air ^ this.ajC.ahg;
        this.ajC.ahg = this.ajC.agW & this.ajC.ahg;
        this.ajC.ahg = this.ajC.ahx ^ this.ajC.ahg;
        this.ajC.ahx = this.ajC.ahL & (~this.ajC.agq);
        this.ajC.ahx = this.ajC.aix ^ this.ajC.ahx;
        this.ajC.ait = this.ajC.ahx ^ this.ajC.ait;
        this.ajC.ahp = this.ajC.ahL ^ this.ajC.ahp;
        this.ajC.ahp = this.ajC.agW & (~this.ajC.ahp);
        this.ajC.ahp = this.ajC.ahi ^ this.ajC.ahp;
        // ahp holds the agy-masked complement of the agW and ahi mix. It waits here and is only
        // completed later, when ahS is XORed into it just before the fold into agl.
        this.ajC.ahp = this.ajC.agy & (~this.ajC.ahp);
        this.ajC.ahL = this.ajC.agG & this.ajC.ahL;
        this.ajC.ahL = this.ajC.agq & this.ajC.ahL;
        this.ajC.ahL = this.ajC.aix ^ this.ajC.ahL;
        this.ajC.ahn = this.ajC.ahL ^ this.ajC.ahn;
        this.ajC.ahn = this.ajC.agy & this.ajC.ahn;
        this.ajC.ahn = this.ajC.aid ^ this.ajC.ahn;
        // afT is updated here, and every later line that names afT sees the new value. The next
        // group derives the usual two-input combinations with agN. For agN = 1100 and afT = 1010:
        // ahn = 0100, aid = 1110, ahL = 0100 (always equal to ahn), aix = 0110, ahi = 1000 and ahx
        // = 0010.
        this.ajC.afT = this.ajC.ahn ^ this.ajC.afT;
        this.ajC.ahn = this.ajC.agN & (~this.ajC.afT);
        this.ajC.aid = this.ajC.afT | this.ajC.agN;
        this.ajC.ahL = this.ajC.aid & (~this.ajC.afT);
        this.ajC.aix = this.ajC.agN ^ this.ajC.afT;
        this.ajC.ahi = this.ajC.agN & this.ajC.afT;
        this.ajC.ahx = this.ajC.afT & (~this.ajC.ahi);
        // air takes agr & ~afT, and ahl becomes the union of agr and afT. ahl is later XORed with
        // ahX, and air with ahp.
        this.ajC.air = this.ajC.agr & (~this.ajC.afT);
        this.ajC.ahl = this.ajC.afT | this.ajC.agr;
        this.ajC.ahb = this.ajC.agr & (~this.ajC.afT);
        this.ajC.ahD = this.ajC.agG & (~this.ajC.aho);
        this.ajC.ail = this.ajC.ahD ^ this.ajC.ail;
        this.ajC.ahE = this.ajC.ail ^ this.ajC.ahE;
        this.ajC.ahE = this.ajC.agy & (~this.ajC.ahE);
        this.ajC.ahE = this.ajC.ait ^ this.ajC.ahE;
        // agf is folded here from the ahE chain. ahE depends on ait, which was assembled from agO,
        // agG, agq and agW above, so agf reflects the updated agO.
        this.ajC.agf = this.ajC.ahE ^ this.ajC.agf;
        this.ajC.aht = this.ajC.aho ^ this.ajC.aht;
        this.ajC.aht = this.ajC.agq & this.ajC.aht;
        this.ajC.aht = this.ajC.ahS ^ this.ajC.aht;
        this.ajC.ais = this.ajC.aht ^ this.ajC.ais;
        this.ajC.ais = this.ajC.agy & (~this.ajC.ais);
        this.ajC.ais = this.ajC.ahg ^ this.ajC.ais;
        // afR takes in the ais chain. Right after, ais and ahg are both set to afR & ~agx and aht
        // to afR & agx, which splits the new afR by agx.
        this.ajC.afR = this.ajC.ais ^ this.ajC.afR;
        this.ajC.ais = this.ajC.afR & (~this.ajC.agx);
        this.ajC.ahg = this.ajC.afR & (~this.ajC.agx);
        this.ajC.aht = this.ajC.afR & this.ajC.agx;
        this.ajC.ahS = this.ajC.agG & this.ajC.aho;
        this.ajC.ahS = this.ajC.aho ^ this.ajC.ahS;
        this.ajC.ahS = this.ajC.agq & this.ajC.ahS;
        this.ajC.ahS = this.ajC.agW & (~this.ajC.ahS);
        this.ajC.ahS = this.ajC.ahy ^ this.ajC.ahS;
        this.ajC.ahp = this.ajC.ahS ^ this.ajC.ahp;
        // agl is updated with ahp, which now combines the agy-masked term from earlier with the
        // ahS term built from agq, agW and ahy.
        this.ajC.agl = this.ajC.ahp ^ this.ajC.agl;
        this.ajC.aiy = this.ajC.agV & (~this.ajC.aiy);
        this.ajC.aiy = this.ajC.ahC ^ this.ajC.aiy;
        // agY is refreshed by XOR and then dominates the next long block. Most temporaries below
        // are agY, agQ or agA combined with each other and masked by ags or afO before they land
        // in agt, agp, agV, aio, agD, agX, afZ and afX.
        this.ajC.agY = this.ajC.aiy ^ this.ajC.agY;
        this.ajC.aiy = this.ajC.agA & this.ajC.agY;
        this.ajC.ahC = this.ajC.agQ & (~this.ajC.agY);
        this.ajC.ahp = this.ajC.agA & this.ajC.ahC;
        this.ajC.ahp = this.ajC.ahp & (~this.ajC.ags);
        // aiv and aig are each combined with agY in place and then XORed with the same ahq. That
        // ahq is read before it is rebuilt as agQ ^ agY just below.
        this.ajC.aiv = this.ajC.aiv & (~this.ajC.agY);
        this.ajC.aiv = this.ajC.ahq ^ this.ajC.aiv;
        this.ajC.aig = this.ajC.aig & this.ajC.agY;
        this.ajC.aig = this.ajC.ahq ^ this.ajC.aig;
        this.ajC.ahq = this.ajC.agQ ^ this.ajC.agY;
        this.ajC.ahP = this.ajC.ahq ^ this.ajC.ahP;
        this.ajC.ahS = this.ajC.ags & (~this.ajC.ahP);
        // Three fields get the same value, agA & ahq. ahy, aho and ahE each use it as the start of
        // a separate chain, and ahE is processed right away.
        this.ajC.ahy = this.ajC.agA & this.ajC.ahq;
        this.ajC.aho = this.ajC.agA & this.ajC.ahq;
        this.ajC.ahE = this.ajC.agA & this.ajC.ahq;
        this.ajC.ahE = this.ajC.ahC ^ this.ajC.ahE;
        this.ajC.ahE = this.ajC.ahE & this.ajC.ags;
        this.ajC.ahE = this.ajC.ahI ^ this.ajC.ahE;
        this.ajC.ahE = this.ajC.afO & (~this.ajC.ahE);
        this.ajC.ahq = this.ajC.agA & (~this.ajC.ahq);
        this.ajC.ahq = this.ajC.agQ ^ this.ajC.ahq;
        this.ajC.ahS = this.ajC.ahq ^ this.ajC.ahS;
        // ahI ends as agY | agA, because XORing agY with the bits of agA that lie outside agY
        // simply adds them. For agY = 1100 and agA = 1010, agA & ~agY = 0010, and the XOR gives
        // 1110.
        this.ajC.ahI = this.ajC.agA & (~this.ajC.agY);
        this.ajC.ahI = this.ajC.agY ^ this.ajC.ahI;
        this.ajC.ahu = this.ajC.agY & (~this.ajC.ahu);
        this.ajC.ahu = this.ajC.ahv ^ this.ajC.ahu;
        this.ajC.ahF = this.ajC.agY & (~this.ajC.ahF);
        this.ajC.ahF = this.ajC.ahz ^ this.ajC.ahF;
        this.ajC.ahF = this.ajC.afO & this.ajC.ahF;
        this.ajC.ahF = this.ajC.aig ^ this.ajC.ahF;
        // agt and then agp are the first two fields folded from the agY block. Both use afO, which
        // still holds its entry value here because it is updated much later.
        this.ajC.agt = this.ajC.ahF ^ this.ajC.agt;
        this.ajC.ahU = this.ajC.ahU & (~this.ajC.agY);
        this.ajC.ahU = this.ajC.ahz ^ this.ajC.ahU;
        this.ajC.ahU = this.ajC.afO & this.ajC.ahU;
        this.ajC.ahU = this.ajC.aiv ^ this.ajC.ahU;
        this.ajC.agp = this.ajC.ahU ^ this.ajC.agp;
        // ahU and aiv take the new agp ORed with ahx and with agx respectively. Both are held
        // until the agT and agF blocks further down consume them.
        this.ajC.ahU = this.ajC.agp | this.ajC.ahx;
        this.ajC.aiv = this.ajC.agp | this.ajC.agx;
        this.ajC.ahz = this.ajC.agY | this.ajC.agQ;
        this.ajC.ahN = this.ajC.ahz ^ this.ajC.ahN;
        this.ajC.ahw = this.ajC.ahN ^ this.ajC.ahw;
        this.ajC.ahp = this.ajC.ahN ^ this.ajC.ahp;
        this.ajC.ahp = this.ajC.afO & this.ajC.ahp;
        this.ajC.ahN = this.ajC.agA & this.ajC.ahz;
        this.ajC.ahN = this.ajC.ahC ^ this.ajC.ahN;
        this.ajC.ahF = this.ajC.ahN & this.ajC.ags;
        this.ajC.ahy = this.ajC.ahz ^ this.ajC.ahy;
        this.ajC.ahy = this.ajC.ags & (~this.ajC.ahy);
        this.ajC.ahy = this.ajC.ahq ^ this.ajC.ahy;
        this.ajC.ahy = this.ajC.afO & (~this.ajC.ahy);
        this.ajC.ahy = this.ajC.ahS ^ this.ajC.ahy;
        this.ajC.ahy = this.ajC.ahy & (~this.ajC.agI);
        // With ahz = agY | agQ, ahS = ahz & ~agY reduces to agQ & ~agY. aig and ahv both start
        // from agA masked by its complement.
        this.ajC.ahS = this.ajC.ahz & (~this.ajC.agY);
        this.ajC.aig = this.ajC.agA & (~this.ajC.ahS);
        this.ajC.aig = this.ajC.ags & (~this.ajC.aig);
        this.ajC.ahv = this.ajC.agA & (~this.ajC.ahS);
        this.ajC.ahv = this.ajC.ahC ^ this.ajC.ahv;
        this.ajC.ahv = this.ajC.ahv & (~this.ajC.ags);
        this.ajC.ahv = this.ajC.ahN ^ this.ajC.ahv;
        this.ajC.ahv = this.ajC.afO & (~this.ajC.ahv);
        this.ajC.ahh = this.ajC.ahS ^ this.ajC.ahh;
        this.ajC.ahh = this.ajC.ags | this.ajC.ahh;
        this.ajC.ahh = this.ajC.ahP ^ this.ajC.ahh;
        // ahP switches to agY & ~agQ after ahh consumed its earlier value on the line above. ahN
        // and the new ahP then both become agA & ahP, and each carries that value down its own
        // chain.
        this.ajC.ahP = this.ajC.agY & (~this.ajC.agQ);
        this.ajC.ahN = this.ajC.agA & this.ajC.ahP;
        this.ajC.ahP = this.ajC.agA & this.ajC.ahP;
        this.ajC.ahP = this.ajC.ahS ^ this.ajC.ahP;
        this.ajC.ahP = this.ajC.ags & (~this.ajC.ahP);
        this.ajC.ahP = this.ajC.ahq ^ this.ajC.ahP;
        this.ajC.ahP = this.ajC.afO & this.ajC.ahP;
        this.ajC.ahP = this.ajC.ahh ^ this.ajC.ahP;
        this.ajC.ahy = this.ajC.ahP ^ this.ajC.ahy;
        // agV is updated here. Earlier lines read its entry value, and later lines such as the agV
        // masks in the agF block see this one.
        this.ajC.agV = this.ajC.ahy ^ this.ajC.agV;
        this.ajC.aio = this.ajC.agY & (~this.ajC.aio);
        this.ajC.aio = this.ajC.ahT ^ this.ajC.aio;
        this.ajC.aio = this.ajC.afO & (~this.ajC.aio);
        this.ajC.aio = this.ajC.ahu ^ this.ajC.aio;
        // aio is XORed with agb while agb still holds its entry value. agb is first overwritten
        // further down, and after that it only carries intermediate results.
        this.ajC.aio = this.ajC.aio ^ this.ajC.agb;
        this.ajC.ahf = this.ajC.ahf & this.ajC.agY;
        this.ajC.ahf = this.ajC.ahc ^ this.ajC.ahf;
        this.ajC.ahf = this.ajC.afO & (~this.ajC.ahf);
        this.ajC.ahc = this.ajC.agA & this.ajC.agY;
        this.ajC.aia = this.ajC.agY & (~this.ajC.aia);
        this.ajC.aia = this.ajC.ahY ^ this.ajC.aia;
        this.ajC.ahf = this.ajC.aia ^ this.ajC.ahf;
        // agD is refreshed, and the following run builds many combinations of agD with agL, agv,
        // aiq, ahm and ahB for the agT block. For example, agD = 1100 and agL = 1010 make ahe
        // first 1110 and then 0100, which is agD & ~agL.
        this.ajC.agD = this.ajC.ahf ^ this.ajC.agD;
        this.ajC.ahf = this.ajC.agD | this.ajC.ahm;
        this.ajC.ahf = this.ajC.agL ^ this.ajC.ahf;
        this.ajC.ahs = this.ajC.agD | this.ajC.ahs;
        this.ajC.ahs = this.ajC.aiq ^ this.ajC.ahs;
        this.ajC.aia = this.ajC.agv & (~this.ajC.agD);
        this.ajC.aia = this.ajC.ahV ^ this.ajC.aia;
        this.ajC.ahY = this.ajC.agD | this.ajC.ahB;
        this.ajC.ahY = this.ajC.aiq ^ this.ajC.ahY;
        // aiq is read with its entry value by this line and the few around it. It is reassigned
        // only a little further down, so ahu, ahy, ahq and ahm all see the same starting aiq.
        this.ajC.ahu = this.ajC.aiq & (~this.ajC.agD);
        this.ajC.ahu = this.ajC.ahe ^ this.ajC.ahu;
        this.ajC.ahe = this.ajC.agD | this.ajC.agL;
        this.ajC.ahe = this.ajC.agL ^ this.ajC.ahe;
        this.ajC.ahT = this.ajC.ahm & (~this.ajC.agD);
        this.ajC.ahy = this.ajC.aiq ^ this.ajC.agD;
        this.ajC.ahP = this.ajC.agL & (~this.ajC.agD);
        this.ajC.ahP = this.ajC.ahV ^ this.ajC.ahP;
        this.ajC.ahV = this.ajC.ahB & (~this.ajC.agD);
        this.ajC.ahh = this.ajC.agv & (~this.ajC.agD);
        this.ajC.ahq = this.ajC.agD | this.ajC.aiq;
        // ahS ends as agL & agD. agL & ~agD removes the shared bits, and XORing that back into agL
        // leaves only the shared bits.
        this.ajC.ahS = this.ajC.agL & (~this.ajC.agD);
        this.ajC.ahS = this.ajC.agL ^ this.ajC.ahS;
        this.ajC.ahm = this.ajC.ahm & (~this.ajC.agD);
        this.ajC.ahm = this.ajC.aiq ^ this.ajC.ahm;
        this.ajC.aiq = this.ajC.agv & (~this.ajC.agD);
        this.ajC.aiq = this.ajC.agL ^ this.ajC.aiq;
        this.ajC.ahC = this.ajC.agL & (~this.ajC.agD);
        this.ajC.ait = this.ajC.agD | this.ajC.agv;
        // ail = agQ & agY seeds a group whose results feed agX, afZ and afX. ahD = agY & ~ail
        // holds the agY bits that lie outside agQ.
        this.ajC.ail = this.ajC.agQ & this.ajC.agY;
        this.ajC.ahD = this.ajC.agY & (~this.ajC.ail);
        this.ajC.aik = this.ajC.ahD ^ this.ajC.aik;
        this.ajC.aik = this.ajC.ags & (~this.ajC.aik);
        this.ajC.aik = this.ajC.aiy ^ this.ajC.aik;
        this.ajC.aik = this.ajC.afO & this.ajC.aik;
        this.ajC.ahN = this.ajC.ahD ^ this.ajC.ahN;
        this.ajC.aig = this.ajC.ahN ^ this.ajC.aig;
        this.ajC.aig = this.ajC.afO & (~this.ajC.aig);
        this.ajC.ahN = this.ajC.ail & this.ajC.ags;
        this.ajC.ahN = this.ajC.aho ^ this.ajC.ahN;
        this.ajC.ahN = this.ajC.afO & this.ajC.ahN;
        this.ajC.ahN = this.ajC.ahw ^ this.ajC.ahN;
        this.ajC.ahN = this.ajC.agI | this.ajC.ahN;
        this.ajC.ahc = this.ajC.ail ^ this.ajC.ahc;
        this.ajC.ahc = this.ajC.ags | this.ajC.ahc;
        this.ajC.ahw = this.ajC.ail ^ this.ajC.agA;
        this.ajC.ahc = this.ajC.ahw ^ this.ajC.ahc;
        this.ajC.ahE = this.ajC.ahc ^ this.ajC.ahE;
        this.ajC.ahE = this.ajC.agI | this.ajC.ahE;
        this.ajC.ahw = this.ajC.ahw ^ this.ajC.ags;
        this.ajC.ahp = this.ajC.ahw ^ this.ajC.ahp;
        this.ajC.ahN = this.ajC.ahp ^ this.ajC.ahN;
        // agX takes the combination of ahp, ahw and the agI-gated ahN. agI still holds its entry
        // value here, because its update comes near the end.
        this.ajC.agX = this.ajC.ahN ^ this.ajC.agX;
        this.ajC.ahN = this.ajC.ail & (~this.ajC.ags);
        this.ajC.ail = this.ajC.agA & this.ajC.ail;
        this.ajC.ail = this.ajC.ahz ^ this.ajC.ail;
        this.ajC.ahN = this.ajC.ail ^ this.ajC.ahN;
        this.ajC.ahv = this.ajC.ahN ^ this.ajC.ahv;
        this.ajC.ahE = this.ajC.ahv ^ this.ajC.ahE;
        // afZ and then afX close the agY block. afX feeds the agf combinations right away, where
        // aik and ahF both receive agf | afX.
        this.ajC.afZ = this.ajC.ahE ^ this.ajC.afZ;
        this.ajC.ahF = this.ajC.ail ^ this.ajC.ahF;
        this.ajC.aig = this.ajC.ahF ^ this.ajC.aig;
        this.ajC.ahF = this.ajC.ags & (~this.ajC.agY);
        this.ajC.ahF = this.ajC.ahI ^ this.ajC.ahF;
        this.ajC.aik = this.ajC.ahF ^ this.ajC.aik;
        this.ajC.aik = this.ajC.aik & (~this.ajC.agI);
        this.ajC.aik = this.ajC.aig ^ this.ajC.aik;
        this.ajC.afX = this.ajC.aik ^ this.ajC.afX;
        this.ajC.aik = this.ajC.agf | this.ajC.afX;
        this.ajC.aig = this.ajC.afX & (~this.ajC.agf);
        this.ajC.ahF = this.ajC.agf | this.ajC.afX;
        this.ajC.aiw = this.ajC.agb & this.ajC.aiw;
        this.ajC.aiw = this.ajC.aiu ^ this.ajC.aiw;
        this.ajC.aiw = this.ajC.agz & (~this.ajC.aiw);
        this.ajC.aiw = this.ajC.aim ^ this.ajC.aiw;
        this.ajC.ahr = this.ajC.aiw ^ this.ajC.ahr;
        // agw is updated from the ahr and aiw chain. ahr is then reused as agw ^ afY and serves as
        // the shared input for aim, aiu, agb and ahI.
        this.ajC.agw = this.ajC.ahr ^ this.ajC.agw;
        this.ajC.ahr = this.ajC.agw ^ this.ajC.afY;
        this.ajC.aim = this.ajC.agS & this.ajC.ahr;
        this.ajC.aiu = this.ajC.ahr | this.ajC.afQ;
        // From here agb no longer holds its entry value. It is recomputed from ahr masked by agS,
        // XORed with ahr and masked by ~afQ, and later lines treat it as scratch.
        this.ajC.agb = this.ajC.agS & (~this.ajC.ahr);
        this.ajC.agb = this.ajC.ahr ^ this.ajC.agb;
        this.ajC.agb = this.ajC.agb & (~this.ajC.afQ);
        this.ajC.ahI = this.ajC.agS & this.ajC.ahr;
        this.ajC.ahI = this.ajC.afY ^ this.ajC.ahI;
        this.ajC.ahI = this.ajC.ahI & this.ajC.ago;
        // ahr becomes ahr ^ agS only after every reader of the previous ahr above has run. It is
        // consumed by ahD below and again when agg is rebuilt.
        this.ajC.ahr = this.ajC.ahr ^ this.ajC.agS;
        this.ajC.ail = this.ajC.afY & (~this.ajC.agw);
        this.ajC.ahE = this.ajC.agS & this.ajC.ail;
        this.ajC.ahE = this.ajC.afY ^ this.ajC.ahE;
        this.ajC.ahE = this.ajC.afQ | this.ajC.ahE;
        this.ajC.ahv = this.ajC.agS & this.ajC.ail;
        this.ajC.ahv = this.ajC.ahv & (~this.ajC.afQ);
        this.ajC.aim = this.ajC.ail ^ this.ajC.aim;
        this.ajC.aim = this.ajC.aim & (~this.ajC.afQ);
        this.ajC.ail = this.ajC.agw & (~this.ajC.afY);
        this.ajC.ahN = this.ajC.agS & this.ajC.ail;
        this.ajC.ahz = this.ajC.afQ & this.ajC.ahN;
        this.ajC.ahz = this.ajC.ahN ^ this.ajC.ahz;
        this.ajC.ahz = this.ajC.ago & (~this.ajC.ahz);
        this.ajC.ahv = this.ajC.ahN ^ this.ajC.ahv;
        this.ajC.ahv = this.ajC.ahv & this.ajC.ago;
        this.ajC.ahp = this.ajC.agS & this.ajC.ail;
        this.ajC.ail = this.ajC.agS & this.ajC.ail;
        this.ajC.ahw = this.ajC.agS & (~this.ajC.agw);
        this.ajC.ahc = this.ajC.agw | this.ajC.afY;
        this.ajC.aho = this.ajC.agS & this.ajC.ahc;
        this.ajC.ahE = this.ajC.aho ^ this.ajC.ahE;
        this.ajC.aho = this.ajC.agS & (~this.ajC.ahc);
        this.ajC.ahD = this.ajC.afQ | this.ajC.aho;
        this.ajC.ahD = this.ajC.ahr ^ this.ajC.ahD;
        this.ajC.ahv = this.ajC.ahD ^ this.ajC.ahv;
        this.ajC.ahD = this.ajC.ahc & (~this.ajC.afY);
        this.ajC.ahp = this.ajC.ahD ^ this.ajC.ahp;
        this.ajC.aim = this.ajC.ahp ^ this.ajC.aim;
        this.ajC.aim = this.ajC.ago & (~this.ajC.aim);
        this.ajC.aim = this.ajC.ahE ^ this.ajC.aim;
        this.ajC.ahw = this.ajC.ahD ^ this.ajC.ahw;
        this.ajC.ahw = this.ajC.afQ & (~this.ajC.ahw);
        // agj is refreshed and paired at once with agr and afT. For agj = 1100, agr = 1010 and afT
        // = 0110: aiC = agj & ~agr = 0100, aiA = aiC & ~afT = 0000, and aiC then becomes 0100 ^
        // 0110 = 0010.
        this.ajC.aiC = this.ajC.agw & this.ajC.aiC;
        this.ajC.aiC = this.ajC.aiA ^ this.ajC.aiC;
        this.ajC.agj = this.ajC.aiC ^ this.ajC.agj;
        this.ajC.aiC = this.ajC.agj & (~this.ajC.agr);
        this.ajC.aiA = this.ajC.aiC & (~this.ajC.afT);
        this.ajC.aiC = this.ajC.aiC ^ this.ajC.afT;
        this.ajC.ahE = this.ajC.agr & this.ajC.agj;
        this.ajC.ahp = this.ajC.agj & (~this.ajC.ahE);
        this.ajC.air = this.ajC.ahp ^ this.ajC.air;
        this.ajC.ahp = this.ajC.ahE ^ this.ajC.afT;
        this.ajC.aiy = this.ajC.ahE & (~this.ajC.afT);
        this.ajC.aiy = this.ajC.ahE ^ this.ajC.aiy;
        this.ajC.ahE = this.ajC.afT | this.ajC.agj;
        this.ajC.ahE = this.ajC.agr ^ this.ajC.ahE;
        this.ajC.aic = this.ajC.agr & (~this.ajC.agj);
        this.ajC.aiA = this.ajC.aic ^ this.ajC.aiA;
        // aic ends as agj & afT, built as agj minus its bits outside afT. A few lines on, ahX and
        // aip both receive afT | agj, and aip is then XORed with ahR, which holds agr ^ agj.
        this.ajC.aic = this.ajC.agj & (~this.ajC.afT);
        this.ajC.aic = this.ajC.agj ^ this.ajC.aic;
        this.ajC.ahR = this.ajC.agr ^ this.ajC.agj;
        this.ajC.ahZ = this.ajC.ahR & (~this.ajC.afT);
        this.ajC.ahX = this.ajC.agj | this.ajC.agr;
        this.ajC.ahl = this.ajC.ahX ^ this.ajC.ahl;
        this.ajC.aib = this.ajC.ahX & (~this.ajC.afT);
        this.ajC.aib = this.ajC.agj ^ this.ajC.aib;
        this.ajC.ahZ = this.ajC.ahX ^ this.ajC.ahZ;
        this.ajC.ahX = this.ajC.afT | this.ajC.agj;
        this.ajC.aip = this.ajC.afT | this.ajC.agj;
        this.ajC.aip = this.ajC.ahR ^ this.ajC.aip;
        // ahR is reused for agS & ~agw and then XORed with agw, which equals agw | agS. It drives
        // ahw, ahW and an agg-gated chain that is folded into agn.
        this.ajC.ahR = this.ajC.agS & (~this.ajC.agw);
        this.ajC.ahR = this.ajC.agw ^ this.ajC.ahR;
        this.ajC.ahw = this.ajC.ahR ^ this.ajC.ahw;
        this.ajC.ahW = this.ajC.afQ & this.ajC.ahR;
        this.ajC.ahW = this.ajC.ahR ^ this.ajC.ahW;
        this.ajC.ahR = this.ajC.ahR | this.ajC.afQ;
        this.ajC.ahR = this.ajC.aho ^ this.ajC.ahR;
        this.ajC.ahR = this.ajC.ago & (~this.ajC.ahR);
        this.ajC.ahR = this.ajC.ahw ^ this.ajC.ahR;
        this.ajC.ahR = this.ajC.agg & this.ajC.ahR;
        this.ajC.ahR = this.ajC.aim ^ this.ajC.ahR;
        // agn is updated here. ahF, which held agf | afX, is widened by OR with the new agn.
        this.ajC.agn = this.ajC.ahR ^ this.ajC.agn;
        this.ajC.ahF = this.ajC.agn | this.ajC.ahF;
        this.ajC.ahd = this.ajC.agw & (~this.ajC.ahd);
        this.ajC.ahd = this.ajC.aij ^ this.ajC.ahd;
        // afV is refreshed and then split against agr and agP. With ahd = agr & afV, say 1100, and
        // agP = 1010, aij = ahd & ~agP = 0100, and the XOR gives ahd & agP = 1000.
        this.ajC.afV = this.ajC.ahd ^ this.ajC.afV;
        this.ajC.ahd = this.ajC.agr & this.ajC.afV;
        this.ajC.aij = this.ajC.ahd & (~this.ajC.agP);
        this.ajC.aij = this.ajC.ahd ^ this.ajC.aij;
        this.ajC.ahd = this.ajC.agX & this.ajC.afV;
        // ahR and aim both get agP | afV. ahR is XORed with ahw, while aim stays as it is until it
        // is XORed with ahe much later.
        this.ajC.ahR = this.ajC.agP | this.ajC.afV;
        this.ajC.aim = this.ajC.agP | this.ajC.afV;
        this.ajC.ahw = this.ajC.agr & (~this.ajC.afV);
        this.ajC.ahR = this.ajC.ahw ^ this.ajC.ahR;
        this.ajC.ahw = this.ajC.agr & this.ajC.afV;
        this.ajC.aho = this.ajC.afV & (~this.ajC.agP);
        this.ajC.aiz = this.ajC.agS & (~this.ajC.agw);
        this.ajC.ahK = this.ajC.afQ & (~this.ajC.aiz);
        this.ajC.ahK = this.ajC.agw ^ this.ajC.ahK;
        this.ajC.ahK = this.ajC.ago & this.ajC.ahK;
        this.ajC.ahK = this.ajC.ahW ^ this.ajC.ahK;
        this.ajC.ahK = this.ajC.agg & (~this.ajC.ahK);
        this.ajC.aiz = this.ajC.aiz & (~this.ajC.afQ);
        this.ajC.aiz = this.ajC.ahN ^ this.ajC.aiz;
        this.ajC.aiz = this.ajC.ago & (~this.ajC.aiz);
        this.ajC.aiz = this.ajC.agb ^ this.ajC.aiz;
        this.ajC.aiz = this.ajC.agg & this.ajC.aiz;
        this.ajC.aiz = this.ajC.ahv ^ this.ajC.aiz;
        // agB is updated and then crossed with afV, agX, agR, agZ and agl. The resulting terms sit
        // in many fields until the agd update further down brings them back together.
        this.ajC.agB = this.ajC.aiz ^ this.ajC.agB;
        // aiz is reused as agR ^ agB just after its previous value was folded into agB, and ahv
        // takes it masked by ~agZ.
        this.ajC.aiz = this.ajC.agR ^ this.ajC.agB;
        this.ajC.ahv = this.ajC.aiz & (~this.ajC.agZ);
        this.ajC.agb = this.ajC.agX & this.ajC.agB;
        // ahN = afV ^ agB and ahW = ahN ^ agX. Several lines below read ahN before it is replaced
        // by agX & aiG, so those readers must stay above that replacement.
        this.ajC.ahN = this.ajC.afV ^ this.ajC.agB;
        this.ajC.ahW = this.ajC.ahN ^ this.ajC.agX;
        this.ajC.ahJ = this.ajC.agX & (~this.ajC.ahN);
        this.ajC.ahJ = this.ajC.afV ^ this.ajC.ahJ;
        this.ajC.aie = this.ajC.agB | this.ajC.agR;
        this.ajC.aiD = this.ajC.agZ | this.ajC.agB;
        this.ajC.aiB = this.ajC.agB & (~this.ajC.afV);
        this.ajC.agb = this.ajC.aiB ^ this.ajC.agb;
        this.ajC.ahM = this.ajC.agX & this.ajC.aiB;
        this.ajC.ahM = this.ajC.agB ^ this.ajC.ahM;
        this.ajC.ahQ = this.ajC.agX & (~this.ajC.aiB);
        this.ajC.ahQ = this.ajC.afV ^ this.ajC.ahQ;
        this.ajC.ahQ = this.ajC.agl & this.ajC.ahQ;
        // aiE reduces to agB & afV, because aiB is agB & ~afV. For agB = 1100 and afV = 1010, aiB
        // = 0100 and aiE = 1100 & 1011 = 1000.
        this.ajC.aiE = this.ajC.agB & (~this.ajC.aiB);
        this.ajC.aiF = this.ajC.afV & this.ajC.agB;
        this.ajC.aiF = this.ajC.agX & this.ajC.aiF;
        // aiG = afV & ~agB is the pivot for the next dozen lines. Each of them combines agX with
        // aiG, its complement or agB, and some are further masked by agl.
        this.ajC.aiG = this.ajC.afV & (~this.ajC.agB);
        this.ajC.aiH = this.ajC.agX & (~this.ajC.aiG);
        this.ajC.aiH = this.ajC.ahN ^ this.ajC.aiH;
        this.ajC.aiI = this.ajC.agX & (~this.ajC.aiG);
        this.ajC.aiJ = this.ajC.agB | this.ajC.aiG;
        // aiK and aiJ start equal at agX & aiJ. aiK is kept for the agd step, while aiJ is XORed
        // with aiB and gated by agl.
        this.ajC.aiK = this.ajC.agX & this.ajC.aiJ;
        this.ajC.aiJ = this.ajC.agX & this.ajC.aiJ;
        this.ajC.aiJ = this.ajC.aiB ^ this.ajC.aiJ;
        this.ajC.aiJ = this.ajC.agl & this.ajC.aiJ;
        this.ajC.aiL = this.ajC.agX & this.ajC.aiG;
        this.ajC.aiL = this.ajC.agl & (~this.ajC.aiL);
        this.ajC.aiM = this.ajC.agX & this.ajC.aiG;
        this.ajC.aiM = this.ajC.aiG ^ this.ajC.aiM;
        this.ajC.aiM = this.ajC.agl & (~this.ajC.aiM);
        this.ajC.aiN = this.ajC.agX & (~this.ajC.aiG);
        this.ajC.aiN = this.ajC.aiG ^ this.ajC.aiN;
        this.ajC.aiO = this.ajC.agX & this.ajC.aiG;
        this.ajC.aiO = this.ajC.ahN ^ this.ajC.aiO;
        this.ajC.ahN = this.ajC.agX & this.ajC.aiG;
        this.ajC.ahN = this.ajC.aiE ^ this.ajC.ahN;
        this.ajC.aiE = this.ajC.agX & this.ajC.agB;
        this.ajC.aiE = this.ajC.agB ^ this.ajC.aiE;
        this.ajC.aiE = this.ajC.agl & this.ajC.aiE;
        this.ajC.aiP = this.ajC.afV | this.ajC.agB;
        this.ajC.aiI = this.ajC.aiP ^ this.ajC.aiI;
        this.ajC.aiP = this.ajC.agX & (~this.ajC.aiP);
        this.ajC.aiP = this.ajC.agB ^ this.ajC.aiP;
        this.ajC.ahj = this.ajC.ahj & this.ajC.agw;
        this.ajC.ahj = this.ajC.ahG ^ this.ajC.ahj;
        // agT is updated from the ahj chain and becomes the main partner in the following long
        // block, together with agx, agp and afR.
        this.ajC.agT = this.ajC.ahj ^ this.ajC.agT;
        // ahq is ORed with the new agT and XORed with ahm. The prior ahq here comes from the agY
        // block above.
        this.ajC.ahq = this.ajC.agT | this.ajC.ahq;
        this.ajC.ahq = this.ajC.ahm ^ this.ajC.ahq;
        this.ajC.ahj = this.ajC.agT & (~this.ajC.agx);
        this.ajC.ahG = this.ajC.ahj & (~this.ajC.agp);
        this.ajC.ahG = this.ajC.ahj ^ this.ajC.ahG;
        this.ajC.aiQ = this.ajC.ahG | this.ajC.afR;
        this.ajC.ahj = this.ajC.agp | this.ajC.ahj;
        this.ajC.ahj = this.ajC.agT ^ this.ajC.ahj;
        this.ajC.ahj = this.ajC.afR & (~this.ajC.ahj);
        // ahC was set to agL & ~agD in the agD block. Here it is masked with agT and combined with
        // ahf and afR.
        this.ajC.ahC = this.ajC.agT & (~this.ajC.ahC);
        this.ajC.ahC = this.ajC.ahf ^ this.ajC.ahC;
        this.ajC.ahC = this.ajC.afR & this.ajC.ahC;
        this.ajC.ahe = this.ajC.agT & (~this.ajC.ahe);
        this.ajC.ahe = this.ajC.ahm ^ this.ajC.ahe;
        this.ajC.ahC = this.ajC.ahe ^ this.ajC.ahC;
        this.ajC.ahf = this.ajC.agT & (~this.ajC.agL);
        this.ajC.ahf = this.ajC.ahY ^ this.ajC.ahf;
        this.ajC.ahf = this.ajC.ahf ^ this.ajC.afR;
        this.ajC.aiR = this.ajC.ait & (~this.ajC.agT);
        this.ajC.aiR = this.ajC.ahy ^ this.ajC.aiR;
        this.ajC.ait = this.ajC.agT & this.ajC.ait;
        this.ajC.ait = this.ajC.ahT ^ this.ajC.ait;
        this.ajC.aia = this.ajC.aia & this.ajC.agT;
        this.ajC.aia = this.ajC.ahB ^ this.ajC.aia;
        this.ajC.aia = this.ajC.afR | this.ajC.aia;
        this.ajC.aia = this.ajC.aiR ^ this.ajC.aia;
        this.ajC.ahy = this.ajC.agT & this.ajC.ahy;
        this.ajC.ahy = this.ajC.ahV ^ this.ajC.ahy;
        this.ajC.ahy = this.ajC.ahy & (~this.ajC.afR);
        this.ajC.ahV = this.ajC.agT | this.ajC.afR;
        this.ajC.ahV = this.ajC.ahG ^ this.ajC.ahV;
        this.ajC.aiq = this.ajC.aiq & this.ajC.agT;
        this.ajC.aiq = this.ajC.afR | this.ajC.aiq;
        this.ajC.aiq = this.ajC.ait ^ this.ajC.aiq;
        this.ajC.aiq = this.ajC.agn | this.ajC.aiq;
        this.ajC.aiq = this.ajC.ahC ^ this.ajC.aiq;
        // agy is updated from a chain that ORs in agn. Earlier reads of agy used its entry value.
        this.ajC.agy = this.ajC.aiq ^ this.ajC.agy;
        this.ajC.aiq = this.ajC.agx & this.ajC.agT;
        // Four fields, ahC, ait, aiR and ahG, get the same value aiq & ~agp, where aiq is now agx
        // & agT. Each then follows its own chain.
        this.ajC.ahC = this.ajC.aiq & (~this.ajC.agp);
        this.ajC.ait = this.ajC.aiq & (~this.ajC.agp);
        this.ajC.aiR = this.ajC.aiq & (~this.ajC.agp);
        this.ajC.aiR = this.ajC.aiR & (~this.ajC.afR);
        this.ajC.aiR = this.ajC.ahG ^ this.ajC.aiR;
        this.ajC.ahG = this.ajC.aiq & (~this.ajC.agp);
        // ahB is overwritten with agT ^ agx. Every reader of the value set at the top of b has
        // already run by this point.
        this.ajC.ahB = this.ajC.agT ^ this.ajC.agx;
        this.ajC.ahC = this.ajC.ahB ^ this.ajC.ahC;
        this.ajC.ahC = this.ajC.afR & this.ajC.ahC;
        this.ajC.aiS = this.ajC.ahB & (~this.ajC.agp);
        this.ajC.aiT = this.ajC.ahB ^ this.ajC.agp;
        this.ajC.ahj = this.ajC.aiT ^ this.ajC.ahj;
        this.ajC.aiT = this.ajC.ahS & this.ajC.agT;
        this.ajC.aiT = this.ajC.ahT ^ this.ajC.aiT;
        this.ajC.ahS = this.ajC.ahS & this.ajC.agT;
        this.ajC.ahS = this.ajC.ahs ^ this.ajC.ahS;
        this.ajC.ahS = this.ajC.ahS | this.ajC.afR;
        this.ajC.ahS = this.ajC.aiT ^ this.ajC.ahS;
        this.ajC.ahS = this.ajC.ahS & (~this.ajC.agn);
        this.ajC.aiT = this.ajC.agx & (~this.ajC.agT);
        this.ajC.ahs = this.ajC.agx & (~this.ajC.aiT);
        this.ajC.aiv = this.ajC.ahs ^ this.ajC.aiv;
        this.ajC.ait = this.ajC.ahs ^ this.ajC.ait;
        this.ajC.ahT = this.ajC.afR & (~this.ajC.ait);
        this.ajC.ais = this.ajC.ait ^ this.ajC.ais;
        this.ajC.ait = this.ajC.agp | this.ajC.ahs;
        this.ajC.ait = this.ajC.ahB ^ this.ajC.ait;
        this.ajC.ahC = this.ajC.ait ^ this.ajC.ahC;
        this.ajC.ait = this.ajC.agp | this.ajC.ahs;
        this.ajC.ait = this.ajC.agx ^ this.ajC.ait;
        this.ajC.ait = this.ajC.afR & (~this.ajC.ait);
        this.ajC.ait = this.ajC.aiv ^ this.ajC.ait;
        this.ajC.ahs = this.ajC.agp | this.ajC.ahs;
        this.ajC.ahs = this.ajC.aiq ^ this.ajC.ahs;
        this.ajC.aht = this.ajC.ahs ^ this.ajC.aht;
        this.ajC.aiq = this.ajC.aiT & (~this.ajC.agp);
        this.ajC.aiq = this.ajC.agx ^ this.ajC.aiq;
        this.ajC.aiv = this.ajC.afR | this.ajC.aiq;
        this.ajC.aiv = this.ajC.agx ^ this.ajC.aiv;
        this.ajC.aiq = this.ajC.afR & this.ajC.aiq;
        this.ajC.aiU = this.ajC.aiT ^ this.ajC.agp;
        this.ajC.ahg = this.ajC.aiU ^ this.ajC.ahg;
        this.ajC.aiU = this.ajC.agp | this.ajC.aiT;
        this.ajC.aiU = this.ajC.ahB ^ this.ajC.aiU;
        this.ajC.ahB = this.ajC.afR & this.ajC.aiU;
        this.ajC.ahB = this.ajC.afZ | this.ajC.ahB;
        this.ajC.aiq = this.ajC.aiU ^ this.ajC.aiq;
        this.ajC.ahu = this.ajC.agT | this.ajC.ahu;
        this.ajC.ahu = this.ajC.ahY ^ this.ajC.ahu;
        this.ajC.ahu = this.ajC.ahu & (~this.ajC.afR);
        this.ajC.ahu = this.ajC.ahe ^ this.ajC.ahu;
        this.ajC.ahS = this.ajC.ahu ^ this.ajC.ahS;
        // afO is updated in the middle of the agT block. All reads above use its entry value, and
        // later reads, such as the afO mask applied next to agQ, see this one.
        this.ajC.afO = this.ajC.ahS ^ this.ajC.afO;
        this.ajC.ahS = this.ajC.agp | this.ajC.agT;
        this.ajC.ahS = this.ajC.aiT ^ this.ajC.ahS;
        this.ajC.aiT = this.ajC.agT | this.ajC.agx;
        this.ajC.ahG = this.ajC.aiT ^ this.ajC.ahG;
        this.ajC.ahT = this.ajC.ahG ^ this.ajC.ahT;
        this.ajC.aiQ = this.ajC.aiT ^ this.ajC.aiQ;
        this.ajC.aiS = this.ajC.aiT ^ this.ajC.aiS;
        this.ajC.aiS = this.ajC.afR & (~this.ajC.aiS);
        this.ajC.aiS = this.ajC.ahs ^ this.ajC.aiS;
        this.ajC.aiT = this.ajC.afR & (~this.ajC.aiT);
        this.ajC.aiT = this.ajC.ahS ^ this.ajC.aiT;
        this.ajC.ahh = this.ajC.ahh & this.ajC.agT;
        this.ajC.ahy = this.ajC.ahh ^ this.ajC.ahy;
        this.ajC.ahy = this.ajC.agn | this.ajC.ahy;
        this.ajC.ahy = this.ajC.ahf ^ this.ajC.ahy;
        // agc is updated here. The ahL chain near the top read its entry value, while the agA
        // block below reads this one.
        this.ajC.agc = this.ajC.ahy ^ this.ajC.agc;
        this.ajC.ahP = this.ajC.ahP & (~this.ajC.agT);
        this.ajC.ahP = this.ajC.ahm ^ this.ajC.ahP;
        this.ajC.ahP = this.ajC.ahP & (~this.ajC.afR);
        this.ajC.ahP = this.ajC.ahq ^ this.ajC.ahP;
        this.ajC.ahP = this.ajC.ahP & (~this.ajC.agn);
        this.ajC.ahP = this.ajC.aia ^ this.ajC.ahP;
        // ahP is XORed with agg before agg is overwritten on the following lines, so this line
        // sees agg's entry value.
        this.ajC.ahP = this.ajC.ahP ^ this.ajC.agg;
        this.ajC.aia = this.ajC.afY & this.ajC.agw;
        this.ajC.ahq = this.ajC.afY & (~this.ajC.aia);
        this.ajC.ahq = this.ajC.agS & (~this.ajC.ahq);
        this.ajC.ahq = this.ajC.ahD ^ this.ajC.ahq;
        this.ajC.ahq = this.ajC.afQ & (~this.ajC.ahq);
        this.ajC.ahq = this.ajC.ago & (~this.ajC.ahq);
        this.ajC.ail = this.ajC.aia ^ this.ajC.ail;
        this.ajC.ail = this.ajC.afQ | this.ajC.ail;
        this.ajC.ail = this.ajC.agw ^ this.ajC.ail;
        this.ajC.ahI = this.ajC.ail ^ this.ajC.ahI;
        this.ajC.ahI = this.ajC.agg & (~this.ajC.ahI);
        // agg becomes scratch from here on. It is rebuilt from agS, aia, afQ and ahr, and its
        // incoming value was last read on the lines just above.
        this.ajC.agg = this.ajC.agS & (~this.ajC.aia);
        this.ajC.agg = this.ajC.afQ & (~this.ajC.agg);
        this.ajC.agg = this.ajC.ahr ^ this.ajC.agg;
        this.ajC.ahq = this.ajC.agg ^ this.ajC.ahq;
        this.ajC.ahK = this.ajC.ahq ^ this.ajC.ahK;
        // agH is updated, and the next block crosses it with afV, agr and agP to build ahq, agg,
        // ahD, ahu, ahY, ahf, aim and other terms.
        this.ajC.agH = this.ajC.ahK ^ this.ajC.agH;
        this.ajC.ahK = this.ajC.afV & (~this.ajC.agH);
        this.ajC.ahq = this.ajC.agr & this.ajC.ahK;
        this.ajC.agg = this.ajC.agr & (~this.ajC.ahK);
        this.ajC.agg = this.ajC.agg & (~this.ajC.agP);
        this.ajC.ahr = this.ajC.agr & this.ajC.ahK;
        this.ajC.ahk = this.ajC.ahr ^ this.ajC.ahk;
        this.ajC.ail = this.ajC.afV & (~this.ajC.ahK);
        this.ajC.ahD = this.ajC.agr & (~this.ajC.ail);
        this.ajC.aho = this.ajC.ail ^ this.ajC.aho;
        this.ajC.ahm = this.ajC.agP | this.ajC.ail;
        this.ajC.ahm = this.ajC.ail ^ this.ajC.ahm;
        this.ajC.ahy = this.ajC.ail & (~this.ajC.agP);
        this.ajC.ail = this.ajC.agr & (~this.ajC.ail);
        this.ajC.ahf = this.ajC.agr & (~this.ajC.ahK);
        this.ajC.ahw = this.ajC.ahK ^ this.ajC.ahw;
        this.ajC.ahh = this.ajC.ahw & (~this.ajC.agP);
        // ahS = agH ^ afV feeds ail, ahy and the new ahs, and ahs also gets agP XORed in.
        this.ajC.ahS = this.ajC.agH ^ this.ajC.afV;
        this.ajC.ail = this.ajC.ahS ^ this.ajC.ail;
        this.ajC.ahy = this.ajC.ail ^ this.ajC.ahy;
        this.ajC.ail = this.ajC.agr & (~this.ajC.ahS);
        this.ajC.ahs = this.ajC.agr & this.ajC.agH;
        this.ajC.ahs = this.ajC.ahS ^ this.ajC.ahs;
        this.ajC.ahs = this.ajC.ahs ^ this.ajC.agP;
        this.ajC.ahG = this.ajC.agH & this.ajC.afV;
        this.ajC.ahu = this.ajC.agr & this.ajC.ahG;
        this.ajC.ahD = this.ajC.ahG ^ this.ajC.ahD;
        this.ajC.ahD = this.ajC.ahD & (~this.ajC.agP);
        this.ajC.ahD = this.ajC.ahr ^ this.ajC.ahD;
        this.ajC.ahG = this.ajC.agr & this.ajC.ahG;
        this.ajC.ahr = this.ajC.afV | this.ajC.agH;
        this.ajC.ahq = this.ajC.ahr ^ this.ajC.ahq;
        this.ajC.ahu = this.ajC.ahr ^ this.ajC.ahu;
        this.ajC.ahu = this.ajC.agP & (~this.ajC.ahu);
        this.ajC.ahu = this.ajC.ahw ^ this.ajC.ahu;
        this.ajC.ahw = this.ajC.agr & (~this.ajC.ahr);
        this.ajC.ahe = this.ajC.agH & (~this.ajC.afV);
        this.ajC.ahY = this.ajC.agr & this.ajC.ahe;
        this.ajC.ahY = this.ajC.ahS ^ this.ajC.ahY;
        this.ajC.agg = this.ajC.ahY ^ this.ajC.agg;
        this.ajC.ahY = this.ajC.agr & this.ajC.ahe;
        this.ajC.ahY = this.ajC.ahr ^ this.ajC.ahY;
        this.ajC.ahY = this.ajC.agP & (~this.ajC.ahY);
        this.ajC.ahr = this.ajC.afV | this.ajC.ahe;
        this.ajC.ail = this.ajC.ahr ^ this.ajC.ail;
        this.ajC.ahh = this.ajC.ail ^ this.ajC.ahh;
        this.ajC.ahw = this.ajC.ahr ^ this.ajC.ahw;
        this.ajC.ail = this.ajC.ahw & (~this.ajC.agP);
        this.ajC.ail = this.ajC.ahq ^ this.ajC.ail;
        this.ajC.ahY = this.ajC.ahw ^ this.ajC.ahY;
        this.ajC.ahf = this.ajC.ahr ^ this.ajC.ahf;
        this.ajC.ahf = this.ajC.ahf & (~this.ajC.agP);
        this.ajC.ahf = this.ajC.ahG ^ this.ajC.ahf;
        this.ajC.ahe = this.ajC.agr & (~this.ajC.ahe);
        this.ajC.ahe = this.ajC.ahK ^ this.ajC.ahe;
        this.ajC.aim = this.ajC.ahe ^ this.ajC.aim;
        this.ajC.aia = this.ajC.agS & (~this.ajC.aia);
        this.ajC.aia = this.ajC.ahc ^ this.ajC.aia;
        this.ajC.aiu = this.ajC.aia ^ this.ajC.aiu;
        this.ajC.ahz = this.ajC.aiu ^ this.ajC.ahz;
        this.ajC.ahI = this.ajC.ahz ^ this.ajC.ahI;
        // agF is updated and then combined with ahn, aid, afT, ahi, aix and agN, whose values come
        // from the afT block near the top. agp masks most of these terms.
        this.ajC.agF = this.ajC.ahI ^ this.ajC.agF;
        this.ajC.ahI = this.ajC.agF & this.ajC.ahn;
        this.ajC.ahI = this.ajC.agp | this.ajC.ahI;
        this.ajC.ahz = this.ajC.agF & this.ajC.ahn;
        this.ajC.ahz = this.ajC.ahx ^ this.ajC.ahz;
        this.ajC.aiu = this.ajC.agF & (~this.ajC.aid);
        this.ajC.aiu = this.ajC.aiu & (~this.ajC.agp);
        this.ajC.aia = this.ajC.agF & this.ajC.afT;
        this.ajC.aia = this.ajC.agN ^ this.ajC.aia;
        this.ajC.aia = this.ajC.aia & (~this.ajC.agp);
        this.ajC.ahc = this.ajC.agF & (~this.ajC.ahi);
        this.ajC.ahc = this.ajC.afT ^ this.ajC.ahc;
        this.ajC.ahK = this.ajC.agF & this.ajC.aix;
        this.ajC.ahK = this.ajC.ahK & (~this.ajC.agp);
        this.ajC.ahK = this.ajC.ahz ^ this.ajC.ahK;
        this.ajC.ahK = this.ajC.ahK | this.ajC.agx;
        this.ajC.ahz = this.ajC.agF & this.ajC.aix;
        this.ajC.ahz = this.ajC.ahx ^ this.ajC.ahz;
        this.ajC.ahz = this.ajC.agp & (~this.ajC.ahz);
        this.ajC.ahi = this.ajC.agF & (~this.ajC.ahi);
        this.ajC.ahi = this.ajC.ahn ^ this.ajC.ahi;
        this.ajC.ahG = this.ajC.agF & (~this.ajC.aix);
        this.ajC.ahL = this.ajC.agF & (~this.ajC.ahL);
        this.ajC.ahL = this.ajC.afT ^ this.ajC.ahL;
        this.ajC.ahL = this.ajC.agp | this.ajC.ahL;
        this.ajC.ahL = this.ajC.agN ^ this.ajC.ahL;
        this.ajC.ahL = this.ajC.ahL & (~this.ajC.agx);
        this.ajC.ahr = this.ajC.agF & this.ajC.afT;
        this.ajC.ahr = this.ajC.aid ^ this.ajC.ahr;
        this.ajC.ahw = this.ajC.agp & (~this.ajC.ahr);
        this.ajC.ahr = this.ajC.agp & this.ajC.ahr;
        // ahx takes in agF only after the lines that needed its older value, and from here on it
        // carries agF.
        this.ajC.ahx = this.ajC.ahx ^ this.ajC.agF;
        this.ajC.ahr = this.ajC.ahx ^ this.ajC.ahr;
        this.ajC.ahq = this.ajC.ahx & (~this.ajC.agp);
        this.ajC.ahS = this.ajC.agp | this.ajC.ahx;
        this.ajC.ahS = this.ajC.ahc ^ this.ajC.ahS;
        this.ajC.ahc = this.ajC.agF & this.ajC.aid;
        this.ajC.aiU = this.ajC.ahc & (~this.ajC.agp);
        this.ajC.aiU = this.ajC.ahG ^ this.ajC.aiU;
        this.ajC.aiU = this.ajC.agV | this.ajC.aiU;
        this.ajC.ahc = this.ajC.ahc & (~this.ajC.agp);
        this.ajC.ahc = this.ajC.agN ^ this.ajC.ahc;
        this.ajC.ahc = this.ajC.ahc & (~this.ajC.agx);
        this.ajC.aid = this.ajC.agF & this.ajC.aid;
        this.ajC.aid = this.ajC.ahn ^ this.ajC.aid;
        this.ajC.ahn = this.ajC.aid & (~this.ajC.agp);
        this.ajC.ahn = this.ajC.ahx ^ this.ajC.ahn;
        this.ajC.ahc = this.ajC.ahn ^ this.ajC.ahc;
        this.ajC.ahI = this.ajC.aid ^ this.ajC.ahI;
        this.ajC.ahK = this.ajC.ahI ^ this.ajC.ahK;
        this.ajC.aiU = this.ajC.ahK ^ this.ajC.aiU;
        // agi is updated and crossed at once with the refreshed agy. aiU and ahI both start as agy
        // & ~agi, and ahK as agy & agi.
        this.ajC.agi = this.ajC.aiU ^ this.ajC.agi;
        this.ajC.aiU = this.ajC.agy & (~this.ajC.agi);
        this.ajC.ahK = this.ajC.agy & this.ajC.agi;
        this.ajC.ahI = this.ajC.agy & (~this.ajC.agi);
        this.ajC.ahz = this.ajC.aid ^ this.ajC.ahz;
        this.ajC.ahz = this.ajC.agx | this.ajC.ahz;
        this.ajC.ahz = this.ajC.ahr ^ this.ajC.ahz;
        this.ajC.ahr = this.ajC.agF & this.ajC.agN;
        this.ajC.ahr = this.ajC.afT ^ this.ajC.ahr;
        this.ajC.ahU = this.ajC.ahr ^ this.ajC.ahU;
        this.ajC.ahL = this.ajC.ahU ^ this.ajC.ahL;
        this.ajC.ahU = this.ajC.aix ^ this.ajC.agF;
        this.ajC.ahw = this.ajC.ahU ^ this.ajC.ahw;
        this.ajC.ahw = this.ajC.ahw & (~this.ajC.agx);
        this.ajC.ahw = this.ajC.aiu ^ this.ajC.ahw;
        this.ajC.ahw = this.ajC.ahw | this.ajC.agV;
        this.ajC.ahw = this.ajC.ahc ^ this.ajC.ahw;
        this.ajC.ahw = this.ajC.ahw ^ this.ajC.agS;
        this.ajC.aia = this.ajC.ahU ^ this.ajC.aia;
        this.ajC.aia = this.ajC.aia | this.ajC.agx;
        this.ajC.aia = this.ajC.ahS ^ this.ajC.aia;
        this.ajC.aia = this.ajC.aia & (~this.ajC.agV);
        this.ajC.aia = this.ajC.ahz ^ this.ajC.aia;
        // afU is updated here. Earlier lines in b used its entry value, and the agA block below
        // uses this one.
        this.ajC.afU = this.ajC.aia ^ this.ajC.afU;
        this.ajC.aia = this.ajC.agF & (~this.ajC.afT);
        this.ajC.aia = this.ajC.aix ^ this.ajC.aia;
        this.ajC.ahq = this.ajC.aia ^ this.ajC.ahq;
        this.ajC.ahq = this.ajC.ahq | this.ajC.agx;
        this.ajC.ahq = this.ajC.ahi ^ this.ajC.ahq;
        this.ajC.ahq = this.ajC.ahq | this.ajC.agV;
        this.ajC.ahq = this.ajC.ahL ^ this.ajC.ahq;
        // agI is updated. All earlier agI masks used its entry value.
        this.ajC.agI = this.ajC.ahq ^ this.ajC.agI;
        this.ajC.aif = this.ajC.agw & (~this.ajC.aif);
        this.ajC.aif = this.ajC.aih ^ this.ajC.aif;
        // agJ is refreshed from the aif and aih pair. The new agJ is read only in the afP block at
        // the end.
        this.ajC.agJ = this.ajC.aif ^ this.ajC.agJ;
        this.ajC.ain = this.ajC.aiw ^ this.ajC.ain;
        // agK is updated, and ain becomes agC ^ agK. Together with agu and afQ, these seed the
        // group that ends in agh and agd.
        this.ajC.agK = this.ajC.ain ^ this.ajC.agK;
        this.ajC.ain = this.ajC.agC ^ this.ajC.agK;
        this.ajC.aiw = this.ajC.agu & this.ajC.ain;
        this.ajC.aiw = this.ajC.afQ & this.ajC.aiw;
        this.ajC.aiw = this.ajC.ahA ^ this.ajC.aiw;
        this.ajC.aif = this.ajC.agu & this.ajC.ain;
        this.ajC.aih = this.ajC.ain ^ this.ajC.agu;
        this.ajC.aha = this.ajC.aih ^ this.ajC.aha;
        this.ajC.aih = this.ajC.afQ & (~this.ajC.aih);
        // ahH is read here with its entry value, and again a few dozen lines down. agm also masks
        // several terms in this group with its entry value, since agm is updated only after the
        // agh step.
        this.ajC.aih = this.ajC.ahH ^ this.ajC.aih;
        this.ajC.aih = this.ajC.aih & (~this.ajC.agm);
        this.ajC.aih = this.ajC.agK ^ this.ajC.aih;
        this.ajC.aih = this.ajC.aih & (~this.ajC.agS);
        this.ajC.aii = this.ajC.agK ^ this.ajC.aii;
        this.ajC.ahq = this.ajC.afQ & (~this.ajC.aii);
        this.ajC.ahq = this.ajC.ahA ^ this.ajC.ahq;
        this.ajC.ahq = this.ajC.ahq & (~this.ajC.agm);
        this.ajC.aii = this.ajC.afQ & this.ajC.aii;
        this.ajC.ahA = this.ajC.agu & (~this.ajC.agK);
        this.ajC.ahL = this.ajC.agC | this.ajC.agK;
        this.ajC.ahi = this.ajC.agu & (~this.ajC.ahL);
        this.ajC.ahi = this.ajC.agK ^ this.ajC.ahi;
        this.ajC.ahA = this.ajC.ahL ^ this.ajC.ahA;
        this.ajC.ahA = this.ajC.afQ & (~this.ajC.ahA);
        this.ajC.ahL = this.ajC.agu & (~this.ajC.ahL);
        this.ajC.ahL = this.ajC.ain ^ this.ajC.ahL;
        this.ajC.ahL = this.ajC.ahL & (~this.ajC.afQ);
        this.ajC.aia = this.ajC.agK & (~this.ajC.agC);
        this.ajC.aix = this.ajC.agK & (~this.ajC.aia);
        this.ajC.ahz = this.ajC.agu & (~this.ajC.aia);
        this.ajC.ahz = this.ajC.agC ^ this.ajC.ahz;
        this.ajC.ahz = this.ajC.afQ & (~this.ajC.ahz);
        this.ajC.ahz = this.ajC.ahi ^ this.ajC.ahz;
        this.ajC.ahz = this.ajC.ahz & (~this.ajC.agm);
        this.ajC.ahi = this.ajC.agu & this.ajC.aia;
        this.ajC.ahi = this.ajC.aia ^ this.ajC.ahi;
        this.ajC.aii = this.ajC.ahi ^ this.ajC.aii;
        this.ajC.aii = this.ajC.agm | this.ajC.aii;
        this.ajC.ahO = this.ajC.aia ^ this.ajC.ahO;
        this.ajC.ahA = this.ajC.ahO ^ this.ajC.ahA;
        this.ajC.ahA = this.ajC.ahA & (~this.ajC.agm);
        this.ajC.ahA = this.ajC.aiw ^ this.ajC.ahA;
        this.ajC.ahA = this.ajC.ahA & (~this.ajC.agS);
        this.ajC.aia = this.ajC.agu & (~this.ajC.aia);
        this.ajC.aia = this.ajC.ain ^ this.ajC.aia;
        this.ajC.ain = this.ajC.afQ & (~this.ajC.aia);
        this.ajC.ain = this.ajC.ahH ^ this.ajC.ain;
        this.ajC.ain = this.ajC.agm & (~this.ajC.ain);
        this.ajC.aia = this.ajC.afQ & this.ajC.aia;
        // ahH is reassigned only after both reads of its entry value. Its new value, agC & ~agK,
        // feeds aiw, ahO and ahi.
        this.ajC.ahH = this.ajC.agC & (~this.ajC.agK);
        this.ajC.aiw = this.ajC.afQ & this.ajC.ahH;
        this.ajC.aiw = this.ajC.ahH ^ this.ajC.aiw;
        this.ajC.aiw = this.ajC.aiw & (~this.ajC.agm);
        this.ajC.ahO = this.ajC.agK | this.ajC.ahH;
        this.ajC.ahi = this.ajC.agu & this.ajC.ahO;
        this.ajC.ahi = this.ajC.ahH ^ this.ajC.ahi;
        this.ajC.ahi = this.ajC.ahi & (~this.ajC.afQ);
        this.ajC.ahi = this.ajC.agm | this.ajC.ahi;
        this.ajC.ahi = this.ajC.aha ^ this.ajC.ahi;
        this.ajC.ahA = this.ajC.ahi ^ this.ajC.ahA;
        // agh is updated. The next lines gate seven earlier results with it, by OR with agh or AND
        // with ~agh, before folding them into agG, agm, agE and agA.
        this.ajC.agh = this.ajC.ahA ^ this.ajC.agh;
        this.ajC.ait = this.ajC.ait & (~this.ajC.agh);
        this.ajC.ait = this.ajC.ahj ^ this.ajC.ait;
        this.ajC.ahB = this.ajC.ait ^ this.ajC.ahB;
        this.ajC.agG = this.ajC.ahB ^ this.ajC.agG;
        this.ajC.aiv = this.ajC.agh | this.ajC.aiv;
        this.ajC.aiv = this.ajC.aiq ^ this.ajC.aiv;
        this.ajC.ahC = this.ajC.ahC & (~this.ajC.agh);
        this.ajC.ahC = this.ajC.ahT ^ this.ajC.ahC;
        this.ajC.aht = this.ajC.agh | this.ajC.aht;
        this.ajC.aht = this.ajC.ahg ^ this.ajC.aht;
        this.ajC.ais = this.ajC.ais & (~this.ajC.agh);
        this.ajC.ais = this.ajC.aiS ^ this.ajC.ais;
        this.ajC.ais = this.ajC.afZ | this.ajC.ais;
        this.ajC.ais = this.ajC.aiv ^ this.ajC.ais;
        this.ajC.agm = this.ajC.ais ^ this.ajC.agm;
        this.ajC.aiT = this.ajC.agh | this.ajC.aiT;
        this.ajC.aiT = this.ajC.aiQ ^ this.ajC.aiT;
        this.ajC.aiT = this.ajC.aiT & (~this.ajC.afZ);
        this.ajC.aiT = this.ajC.aht ^ this.ajC.aiT;
        this.ajC.agE = this.ajC.aiT ^ this.ajC.agE;
        this.ajC.ahV = this.ajC.agh | this.ajC.ahV;
        this.ajC.ahV = this.ajC.aiR ^ this.ajC.ahV;
        this.ajC.ahV = this.ajC.ahV & (~this.ajC.afZ);
        this.ajC.ahV = this.ajC.ahC ^ this.ajC.ahV;
        this.ajC.agA = this.ajC.ahV ^ this.ajC.agA;
        // ahV, ahC and aiR all become afU & agA, and aiR then becomes agA & ~afU. For afU = 1100
        // and agA = 1010 these are 1000 and 0010.
        this.ajC.ahV = this.ajC.afU & this.ajC.agA;
        this.ajC.ahC = this.ajC.afU & this.ajC.agA;
        this.ajC.aiR = this.ajC.afU & this.ajC.agA;
        this.ajC.aiR = this.ajC.agA ^ this.ajC.aiR;
        this.ajC.aiT = this.ajC.agc | this.ajC.agA;
        this.ajC.aht = this.ajC.agA ^ this.ajC.afU;
        this.ajC.aht = this.ajC.aht ^ this.ajC.agc;
        this.ajC.aiQ = this.ajC.agu & this.ajC.ahO;
        this.ajC.aiQ = this.ajC.agC ^ this.ajC.aiQ;
        this.ajC.ahL = this.ajC.aiQ ^ this.ajC.ahL;
        this.ajC.aii = this.ajC.ahL ^ this.ajC.aii;
        this.ajC.aia = this.ajC.aiQ ^ this.ajC.aia;
        this.ajC.ahz = this.ajC.aia ^ this.ajC.ahz;
        this.ajC.ain = this.ajC.aia ^ this.ajC.ain;
        this.ajC.aih = this.ajC.ain ^ this.ajC.aih;
        // agd absorbs aih here. Its entry value enters b only through this XOR, and the new value
        // drives the agl- and agt-gated terms that follow.
        this.ajC.agd = this.ajC.aih ^ this.ajC.agd;
        this.ajC.agb = this.ajC.agd & this.ajC.agb;
        this.ajC.agb = this.ajC.aiB ^ this.ajC.agb;
        this.ajC.agb = this.ajC.agl & (~this.ajC.agb);
        this.ajC.ahM = this.ajC.ahM | this.ajC.agd;
        this.ajC.ahM = this.ajC.aiN ^ this.ajC.ahM;
        this.ajC.aiB = this.ajC.agB | this.ajC.agd;
        this.ajC.aiB = this.ajC.aiN ^ this.ajC.aiB;
        this.ajC.aiB = this.ajC.agl & (~this.ajC.aiB);
        this.ajC.aiB = this.ajC.ahM ^ this.ajC.aiB;
        this.ajC.aiB = this.ajC.agt & this.ajC.aiB;
        this.ajC.ahM = this.ajC.agd & (~this.ajC.ahN);
        this.ajC.ahM = this.ajC.aiK ^ this.ajC.ahM;
        this.ajC.aiE = this.ajC.ahM ^ this.ajC.aiE;
        this.ajC.aiE = this.ajC.agt & this.ajC.aiE;
        this.ajC.ahM = this.ajC.agd & (~this.ajC.ahd);
        this.ajC.ahM = this.ajC.ahW ^ this.ajC.ahM;
        this.ajC.ahd = this.ajC.agd & this.ajC.ahd;
        this.ajC.ahd = this.ajC.agX ^ this.ajC.ahd;
        this.ajC.ahd = this.ajC.agl & this.ajC.ahd;
        this.ajC.ahd = this.ajC.ahM ^ this.ajC.ahd;
        this.ajC.ahN = this.ajC.agd & this.ajC.ahN;
        this.ajC.ahN = this.ajC.aiH ^ this.ajC.ahN;
        this.ajC.aiL = this.ajC.ahN ^ this.ajC.aiL;
        this.ajC.aiE = this.ajC.aiL ^ this.ajC.aiE;
        // agq is updated and then crossed with agi, agy and agG in many combinations. Some pairs
        // start equal, such as aiL and ahN, and aiH and ahM.
        this.ajC.agq = this.ajC.aiE ^ this.ajC.agq;
        this.ajC.aiE = this.ajC.agq | this.ajC.agi;
        this.ajC.aiL = this.ajC.agy & (~this.ajC.aiE);
        this.ajC.ahN = this.ajC.agy & (~this.ajC.aiE);
        this.ajC.ahN = this.ajC.agi ^ this.ajC.ahN;
        this.ajC.aiH = this.ajC.agy & (~this.ajC.agq);
        this.ajC.ahM = this.ajC.agy & (~this.ajC.agq);
        this.ajC.ahW = this.ajC.agq & (~this.ajC.agG);
        this.ajC.aiK = this.ajC.agy & this.ajC.agq;
        this.ajC.aih = this.ajC.agq & this.ajC.agi;
        this.ajC.aiU = this.ajC.aih ^ this.ajC.aiU;
        this.ajC.aih = this.ajC.agy & (~this.ajC.agq);
        this.ajC.aih = this.ajC.agq ^ this.ajC.aih;
        this.ajC.ain = this.ajC.aih & (~this.ajC.agG);
        this.ajC.aia = this.ajC.agi & (~this.ajC.agq);
        this.ajC.aiQ = this.ajC.agy & (~this.ajC.aia);
        this.ajC.aiQ = this.ajC.aiE ^ this.ajC.aiQ;
        this.ajC.aiE = this.ajC.aia ^ this.ajC.agy;
        this.ajC.aia = this.ajC.agi & (~this.ajC.aia);
        this.ajC.aia = this.ajC.agy & (~this.ajC.aia);
        this.ajC.ahL = this.ajC.agq ^ this.ajC.agi;
        this.ajC.ahK = this.ajC.ahL ^ this.ajC.ahK;
        this.ajC.aia = this.ajC.ahL ^ this.ajC.aia;
        this.ajC.ahL = this.ajC.agy & (~this.ajC.ahL);
        this.ajC.ahL = this.ajC.agi ^ this.ajC.ahL;
        this.ajC.ais = this.ajC.agq & (~this.ajC.agi);
        this.ajC.aiv = this.ajC.agy & this.ajC.ais;
        this.ajC.aiv = this.ajC.agq ^ this.ajC.aiv;
        this.ajC.aiS = this.ajC.agi | this.ajC.ais;
        this.ajC.aiL = this.ajC.aiS ^ this.ajC.aiL;
        this.ajC.ais = this.ajC.agy & this.ajC.ais;
        this.ajC.ais = this.ajC.agi ^ this.ajC.ais;
        this.ajC.ahI = this.ajC.agq ^ this.ajC.ahI;
        this.ajC.aiN = this.ajC.agd & (~this.ajC.aiN);
        this.ajC.aiM = this.ajC.aiN ^ this.ajC.aiM;
        this.ajC.aiM = this.ajC.agt & (~this.ajC.aiM);
        this.ajC.aiM = this.ajC.ahd ^ this.ajC.aiM;
        // agu is updated from aiM, which combines the aiN term with the ahd chain gated by agt.
        this.ajC.agu = this.ajC.aiM ^ this.ajC.agu;
        this.ajC.aiF = this.ajC.agd & (~this.ajC.aiF);
        this.ajC.aiF = this.ajC.aiP ^ this.ajC.aiF;
        this.ajC.aiJ = this.ajC.aiF ^ this.ajC.aiJ;
        this.ajC.aiG = this.ajC.agd & (~this.ajC.aiG);
        this.ajC.aiG = this.ajC.aiO ^ this.ajC.aiG;
        this.ajC.agb = this.ajC.aiG ^ this.ajC.agb;
        this.ajC.aiB = this.ajC.agb ^ this.ajC.aiB;
        // agQ takes in aiB, which merges agb with aiG. aiB is then reused as agQ & ~afO.
        this.ajC.agQ = this.ajC.aiB ^ this.ajC.agQ;
        this.ajC.aiB = this.ajC.agQ & (~this.ajC.afO);
        this.ajC.ahJ = this.ajC.agd & this.ajC.ahJ;
        this.ajC.ahJ = this.ajC.aiI ^ this.ajC.ahJ;
        this.ajC.ahQ = this.ajC.ahJ ^ this.ajC.ahQ;
        this.ajC.ahQ = this.ajC.agt & (~this.ajC.ahQ);
        this.ajC.ahQ = this.ajC.aiJ ^ this.ajC.ahQ;
        // agM absorbs ahQ, built from ahJ and the agt-gated aiJ term.
        this.ajC.agM = this.ajC.ahQ ^ this.ajC.agM;
        this.ajC.aif = this.ajC.ahO ^ this.ajC.aif;
        this.ajC.aif = this.ajC.afQ & this.ajC.aif;
        this.ajC.aif = this.ajC.aix ^ this.ajC.aif;
        this.ajC.aiw = this.ajC.aif ^ this.ajC.aiw;
        this.ajC.aiw = this.ajC.agS | this.ajC.aiw;
        this.ajC.aiw = this.ajC.ahz ^ this.ajC.aiw;
        // afP is updated and becomes the main partner in the closing block, alongside agR, agB,
        // afX, agf, agZ, agn and agJ.
        this.ajC.afP = this.ajC.aiw ^ this.ajC.afP;
        // aiw = agR & ~afP, and ahz and aif both derive from it together with agB.
        this.ajC.aiw = this.ajC.agR & (~this.ajC.afP);
        this.ajC.ahz = this.ajC.aiw ^ this.ajC.agB;
        this.ajC.aif = this.ajC.aiw & (~this.ajC.agB);
        // ahQ = afX ^ afP. aik is XORed with it and masked by agn, and ahJ reduces to ahQ & agf.
        this.ajC.ahQ = this.ajC.afX ^ this.ajC.afP;
        this.ajC.aiJ = this.ajC.agf | this.ajC.ahQ;
        this.ajC.aik = this.ajC.ahQ ^ this.ajC.aik;
        this.ajC.aik = this.ajC.agn & this.ajC.aik;
        this.ajC.ahJ = this.ajC.ahQ & (~this.ajC.agf);
        this.ajC.ahJ = this.ajC.ahQ ^ this.ajC.ahJ;
        this.ajC.ahF = this.ajC.ahJ ^ this.ajC.ahF;
        this.ajC.ahF = this.ajC.agZ & (~this.ajC.ahF);
        this.ajC.ahJ = this.ajC.ahJ & this.ajC.agn;
        this.ajC.aiI = this.ajC.ahQ ^ this.ajC.agf;
        this.ajC.aie = this.ajC.afP ^ this.ajC.aie;
        this.ajC.ahv = this.ajC.aie ^ this.ajC.ahv;
        // aie is reused as afX & afP after its previous value was folded into ahv.
        this.ajC.aie = this.ajC.afX & this.ajC.afP;
        this.ajC.ahJ = this.ajC.aie ^ this.ajC.ahJ;
        this.ajC.ahJ = this.ajC.agZ & this.ajC.ahJ;
        this.ajC.agb = this.ajC.aie ^ this.ajC.agf;
        this.ajC.agb = this.ajC.agn | this.ajC.agb;
        this.ajC.aig = this.ajC.aie ^ this.ajC.aig;
        this.ajC.aiG = this.ajC.aig & (~this.ajC.agn);
        this.ajC.aiG = this.ajC.aiG & this.ajC.agZ;
        this.ajC.aig = this.ajC.agn & (~this.ajC.aig);
        this.ajC.aiO = this.ajC.afP & (~this.ajC.aie);
        this.ajC.aiF = this.ajC.aie & (~this.ajC.agf);
        this.ajC.aiF = this.ajC.afX ^ this.ajC.aiF;
        this.ajC.aiP = this.ajC.agB | this.ajC.afP;
        this.ajC.aiP = this.ajC.aiw ^ this.ajC.aiP;
        this.ajC.aiP = this.ajC.agZ & (~this.ajC.aiP);
        // aiM = afP | agR is the base for ahd, aiN, aif, aiw and aiS in the following lines.
        this.ajC.aiM = this.ajC.afP | this.ajC.agR;
        this.ajC.ahd = this.ajC.agB | this.ajC.aiM;
        this.ajC.ahd = this.ajC.agR ^ this.ajC.ahd;
        this.ajC.aiN = this.ajC.aiM & (~this.ajC.agB);
        this.ajC.aiN = this.ajC.aiw ^ this.ajC.aiN;
        this.ajC.aif = this.ajC.aiM ^ this.ajC.aif;
        this.ajC.aiw = this.ajC.aiM & (~this.ajC.agB);
        this.ajC.aiS = this.ajC.aiM & (~this.ajC.agR);
        this.ajC.ahg = this.ajC.agZ | this.ajC.aiS;
        this.ajC.ahT = this.ajC.agB | this.ajC.aiS;
        this.ajC.ahT = this.ajC.agZ & (~this.ajC.ahT);
        this.ajC.aiq = this.ajC.afP & (~this.ajC.agB);
        this.ajC.ahT = this.ajC.aiq ^ this.ajC.ahT;
        this.ajC.ahB = this.ajC.afP & (~this.ajC.agR);
        this.ajC.ait = this.ajC.ahB & (~this.ajC.agB);
        this.ajC.ait = this.ajC.aiS ^ this.ajC.ait;
        this.ajC.ahj = this.ajC.agZ | this.ajC.ait;
        this.ajC.aiD = this.ajC.ait ^ this.ajC.aiD;
        this.ajC.aiD = this.ajC.aiD & (~this.ajC.agJ);
        this.ajC.ait = this.ajC.ahB & (~this.ajC.agB);
        this.ajC.ahA = this.ajC.agf | this.ajC.afP;
        this.ajC.ahi = this.ajC.agB | this.ajC.afP;
        this.ajC.aha = this.ajC.ahi & (~this.ajC.agZ);
        this.ajC.aha = this.ajC.aiq ^ this.ajC.aha;
        this.ajC.aha = this.ajC.agJ | this.ajC.aha;
        this.ajC.ahi = this.ajC.agZ | this.ajC.ahi;
        this.ajC.ahi = this.ajC.aif ^ this.ajC.ahi;
        this.ajC.ahi = this.ajC.agJ | this.ajC.ahi;
        this.ajC.ahi = this.ajC.ahv ^ this.ajC.ahi;
        this.ajC.ahv = this.ajC.afP & (~this.ajC.afX);
        this.ajC.aiJ = this.ajC.ahv ^ this.ajC.aiJ;
        this.ajC.aiJ = this.ajC.agn & (~this.ajC.aiJ);
        this.ajC.aif = this.ajC.afP & (~this.ajC.agf);
        this.ajC.aif = this.ajC.ahv ^ this.ajC.aif;
        this.ajC.aif = this.ajC.aif & this.ajC.agn;
        this.ajC.aif = this.ajC.aie ^ this.ajC.aif;
        this.ajC.ahJ = this.ajC.aif ^ this.ajC.ahJ;
        // ahJ keeps only the agv bits that are not set in the ahJ mix, and aiJ gets the same
        // treatment below. This is where the fixed input agv reappears.
        this.ajC.ahJ = this.ajC.agv & (~this.ajC.ahJ);
        this.ajC.ahv = this.ajC.afP & (~this.ajC.agB);
        this.ajC.ahv = this.ajC.aiS ^ this.ajC.ahv;
        this.ajC.ahv = this.ajC.agZ | this.ajC.ahv;
        this.ajC.ahv = this.ajC.ahd ^ this.ajC.ahv;
        this.ajC.ahv = this.ajC.ahv & (~this.ajC.agJ);
        // ahd and aiS receive the same value, agf | afP. aiS is XORed with ahQ and used twice
        // before it is reset to afP & ~agf.
        this.ajC.ahd = this.ajC.agf | this.ajC.afP;
        this.ajC.aiS = this.ajC.agf | this.ajC.afP;
        this.ajC.aiS = this.ajC.ahQ ^ this.ajC.aiS;
        this.ajC.aiJ = this.ajC.aiS ^ this.ajC.aiJ;
        this.ajC.aiJ = this.ajC.aiJ & (~this.ajC.agZ);
        this.ajC.aiJ = this.ajC.aif ^ this.ajC.aiJ;
        this.ajC.aiJ = this.ajC.agv & (~this.ajC.aiJ);
        this.ajC.agb = this.ajC.aiS ^ this.ajC.agb;
        // agb is finished by XORing in agZ, so it ends the pass holding a value built entirely in
        // this call rather than its entry value.
        this.ajC.agb = this.ajC.agb ^ this.ajC.agZ;
        this.ajC.aiS = this.ajC.afP & (~this.ajC.agf);
        // aif = afX | afP seeds both the agZ-masked ahA and the last assignment.
        this.ajC.aif = this.ajC.afX | this.ajC.afP;
        this.ajC.ahA = this.ajC.aif ^ this.ajC.ahA;
        this.ajC.ahA = this.ajC.ahA & (~this.ajC.agn);
        this.ajC.ahA = this.ajC.aie ^ this.ajC.ahA;
        this.ajC.ahA = this.ajC.agZ & (~this.ajC.ahA);
        // The pass ends by setting aie to the bits of afX | afP outside afP, which equals afX &
        // ~afP. The next call starts from the field values as they are left here.
        this.ajC.aie = this.ajC.aif & (~this.ajC.afP);
    }
}
