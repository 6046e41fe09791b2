% Placeholder for the component's M-function, whose source is not in this repository:
% it only hands back its first input.
function out = ValviDex(a, b)
    out = a;
end
