// Stand-in for the ad SDK's bitsliced cipher state: the fields that the rounds i, o, p, q and s
// read and rewrite in place. Only &, |, ^ and ~ touch them, so the width is free; long is used.
package com.google.android.gms.b;

final class f {
    long
    afO, afP, afQ, afR, afS, afT, afU, afV, afW, afX, afY, afZ, agA, agB, agC, agD, agE,
    agF, agG, agH, agI, agJ, agK, agL, agM, agN, agO, agP, agQ, agR, agS, agT, agU, agV,
    agW, agX, agY, agZ, aga, agb, agc, agd, age, agf, agg, agh, agi, agj, agk, agl, agm,
    agn, ago, agp, agq, agr, ags, agt, agu, agv, agw, agx, agy, agz, ahA, ahB, ahC, ahD,
    ahE, ahF, ahG, ahH, ahI, ahJ, ahK, ahL, ahM, ahN, ahO, ahP, ahQ, ahR, ahS, ahT, ahU,
    ahV, ahW, ahX, ahY, ahZ, aha, ahb, ahc, ahd, ahe, ahf, ahg, ahh, ahi, ahj, ahk, ahl,
    ahm, ahn, aho, ahp, ahq, ahr, ahs, aht, ahu, ahv, ahw, ahx, ahy, ahz, aiA, aiB, aiC,
    aiD, aiE, aiF, aiG, aiH, aiI, aiJ, aiK, aiL, aiM, aiN, aiO, aiP, aiQ, aiR, aiS, aiT,
    aiU, aiV, aiW, aiX, aiY, aiZ, aia, aib, aic, aid, aie, aif, aig, aih, aii, aij, aik,
    ail, aim, ain, aio, aip, aiq, air, ais, ait, aiu, aiv, aiw, aix, aiy, aiz, aja, ajb,
    ajc, ajd, aje, ajf, ajg, ajh, aji, ajj, ajk, ajl, ajm, ajn, ajo, ajp, ajq, ajr, ajs, ajt;
}
