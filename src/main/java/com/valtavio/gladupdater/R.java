package com.valtavio.gladupdater;

public final class R
{
    private R()
    {
    }
}
